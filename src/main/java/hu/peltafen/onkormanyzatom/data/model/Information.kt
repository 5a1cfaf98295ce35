/*
 * Holds an information item with its list of sub-items and parcels it as id, title and
 * description, then the sub-item count, then each sub-item in list order. Equality and hashing use
 * only id, so two items with the same id but different sub-items count as equal.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable

data class Information(
    override val id: Long,
    override val title: String,
    override val description: String?,
    val subInfoItems: List<SubInformation>
) : InformationData, Parcelable {

    override fun equals(other: Any?): Boolean {
        return other is Information && id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(subInfoItems.size)
        // Each sub-item writes its fields directly into the same parcel, so the reader must use
        // SubInformation.CREATOR to consume exactly those bytes.
        subInfoItems.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            val id = parcel.readLong()
            // writeToParcel always writes a non-null title, so the !! holds for parcels it
            // produced.
            val title = parcel.readString()!!
            val description = parcel.readString()
            val subInfoItems = ArrayList<SubInformation>().apply {
                // A count of 0 gives an empty list.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    add(SubInformation.CREATOR.createFromParcel(parcel))
                }
            }
            return Information(id, title, description, subInfoItems)
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }
}
