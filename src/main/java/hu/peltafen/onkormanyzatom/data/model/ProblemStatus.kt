package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * Status modell az összes működő és javított állapot kezelésére.
 *
 * @property [statusId] A státusz azonosítója (@link: [ProblemStatus.Companion])
 * @property [displayStatus] A státusz szöveges megjelenítése.
 * @property [description] A státuszhoz fűzött megjegyzés.
 * @property [date] A státusz ('problémák') létrehozásának dátuma.
 * @property [image] (opcionális) fotó a státuszhoz ('megoldásokhoz')
 */
data class ProblemStatus(
    @StatusId val statusId: Int,
    @SerializedName("status") val displayStatus: String,
    val description: String,
    val date: Date,
    val image: String?
) : Parcelable {

    /**
     * Allowed values of StatusId. Gson reads statusId under its own field name, since it has no
     * SerializedName.
     */
    companion object {
        /**
         * Státuszok azonosítói.
         */
        const val NEW = 1
        const val IN_PROGRESS = 2
        const val NOT_SOLVED = 3
        const val SOLVED = 4

        @JvmField
        val CREATOR: Parcelable.Creator<ProblemStatus> = Creator()
    }

    class Creator : Parcelable.Creator<ProblemStatus> {

        override fun createFromParcel(parcel: Parcel): ProblemStatus {
            // Reads must follow the exact order and types of writeToParcel: int, string, string,
            // serialized Date, string.
            return ProblemStatus(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProblemStatus?> {
            // The Parcelable contract wants an array of the requested size; its slots stay null
            // until filled.
            return arrayOfNulls(size)
        }
    }

    /**
     * Állapot azonosítás, json serializálás és megjelenítés szerkesztési céljából
     */
    @IntDef(NEW, IN_PROGRESS, NOT_SOLVED, SOLVED)
    annotation class StatusId

    /**
     * A státusz megjelenési dátuma
     */
    val dateText: String
        get() {
            // Builds year, a dot, the full month name in the device locale, the day and a closing
            // dot. A new Calendar in the default time zone supplies the fields.
            return Calendar.getInstance().let {
                it.time = date
                "${it.get(Calendar.YEAR)}. ${it.getDisplayName(
                    Calendar.MONTH,
                    Calendar.LONG,
                    Locale.getDefault()
                )} ${it.get(Calendar.DAY_OF_MONTH)}."
            }
        }

    /**
     * Megfelelő API válaszban tartalmaz-e képet a státusz
     */
    val hasImage: Boolean
        get() = !image.isNullOrEmpty()

    /**
     * Két ProblemStatus akkor egyenlő ha azonosítójuk megegyezik.
     */
    override fun equals(other: Any?): Boolean {
        // Only statusId decides equality, so two statuses of the same kind with different dates or
        // texts are equal.
        return (other is ProblemStatus)
                && statusId == other.statusId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashelés az azonosítóra
     */
    override fun hashCode(): Int {
        return statusId
    }

    override fun toString(): String {
        return "ProblemStatus(statusId=$statusId, displayStatus=$displayStatus, description=$description, date=$date, image=$image)"
    }

    /**
     * This field order is the parcel layout that Creator reads back; change both together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(statusId)
            writeString(displayStatus)
            writeString(description)
            writeSerializable(date)
            writeString(image)
        }
    }
}
