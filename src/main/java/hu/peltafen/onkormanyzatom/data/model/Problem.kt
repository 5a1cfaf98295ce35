/*
 * Carries one reported problem from JSON, where Gson maps the problemId key onto id, and across
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must keep the same field order.
 * statusLog is sent as a presence flag, then a count, then each ProblemStatus entry.
 * canUserConnect compares sendType with NONE, while latLng and getDisplayStatus derive their
 * values from the stored fields.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class Problem(
  @SerializedName("problemId")
  val id: Long,
  val userId: Long,
    val userName: String,
    val sendDate: Date,
    val title: String,
    val description: String,
    val solved: Boolean,
    val city: String?,
    val street: String?,
    val image: String?,
    val thumbnail: String?,
    val categoryId: Int,
    @AssociationType
    var sendType: Int,
    val lat: Double,
    val lng: Double,
    val address: String?,
    val statusLog: List<ProblemStatus>?,
    var connectedUserCount: Int
):
    Parcelable {

    /**
     * Tags sendType as holding NONE, OWNED or CONNECTED; nothing in this class rejects other
     * integers.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AssociationType

    companion object {
        /**
         * The problem is not associated with the user
         */
        const val NONE = 0

        /**
         * The problem is owned by the user
         */
        const val OWNED = 1

        /**
         * The problem is connected to the user
         */
        const val CONNECTED = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Problem> = object : Parcelable.Creator<Problem> {
            override fun createFromParcel(parcel: Parcel): Problem {
                // Reads fields in exactly the order writeToParcel writes them; the !! on userName,
                // title and description throws NullPointerException if the parcel held null in
                // those slots.
                return Problem(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) {
                        // Flag 1 means a size and that many ProblemStatus entries follow; flag 0
                        // restores null rather than an empty list, so the two cases stay distinct
                        // after a round trip.
                        val size = parcel.readInt()
                        val array = ArrayList<ProblemStatus>(size)
                        for (i in 0 until size) {
                            array.add(ProblemStatus.CREATOR.createFromParcel(parcel))
                        }

                        array
                    } else {
                        null
                    },
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Problem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Picks the statusLog entry with the greatest date and returns its displayStatus, or null when
     * statusLog is null or empty; with entries dated Monday and Wednesday, Wednesday's status is
     * returned.
     */
    fun getDisplayStatus(): String? {
        statusLog?.let { statusList ->
            return statusList.maxByOrNull { it.date }
                .let {
                    it?.displayStatus
                }
        }

        return null
    }

    /**
     * True only for an unsolved problem whose sendType is NONE; OWNED, CONNECTED or a solved
     * problem give false.
     */
    val canUserConnect : Boolean get() = !solved && sendType == Problem.NONE

    val latLng: LatLng get() = LatLng(lat, lng)

    /**
     * Identity is id alone, so copies that differ in status, counts or sendType are equal and hash
     * alike.
     */
    override fun equals(other: Any?): Boolean = other is Problem && other.id == this.id

    override fun hashCode(): Int = id.hashCode()


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reordering, adding or removing a write here without the same change in createFromParcel
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(userId)
        dest.writeString(userName)
        dest.writeSerializable(sendDate)
        dest.writeString(title)
        dest.writeString(description)
        // Stored as 1 or 0 and decoded by readInt() != 0.
        dest.writeInt(if (solved) 1 else 0)
        dest.writeString(city)
        dest.writeString(street)
        dest.writeString(image)
        dest.writeString(thumbnail)
        dest.writeInt(categoryId)
        dest.writeInt(sendType)
        dest.writeDouble(lat)
        dest.writeDouble(lng)
        dest.writeString(address)
        statusLog?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (element in it) {
                element.writeToParcel(dest, 0)
            }
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeInt(connectedUserCount)
    }
}
