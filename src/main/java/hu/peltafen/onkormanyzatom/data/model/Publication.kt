package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/*
 * Közlemény modell.
 *
 * Parcelable folyamat rögeztítve a szükséges metódus: creator, writeToParcel és describeContents.
 *
 *
 * @property [id] Közlemény azonosítója.
 * @property [title] Közlemény címe.
 * @property [image] Közlemény képének URL-je.
 * @property [created] Közlemény létrehozási dátuma.
 * @property [pdf] Közlemény pdf URL-je.
 */
data class Publication(

    val id: Long,
    val title: String,
    @SerializedName("headline_image") val image: String?,
    val created: Date,
    @SerializedName("pdf_file") val pdf: String?
) : Parcelable, Comparable<Publication> {

    companion object {
        /**
         * Exposed as a static field so Android's lookup of CREATOR finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Publication> = Creator()
    }

    class Creator : Parcelable.Creator<Publication> {
        override fun createFromParcel(parcel: Parcel): Publication {
            // Same order as writeToParcel: long, string, string, serialized Date, string. image
            // and pdf may come back null.
            return Publication(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Publication?> {
            return arrayOfNulls(size)
        }
    }

    /*
     * Két objektum egyenlő, hogy ha azonosító szerint egyezni fognak.
     */
    override fun equals(other: Any?): Boolean {
        // Identity is the server id only; title, dates and links are ignored.
        return (other is Publication) && id == other.id
    }

    /**
     * Sorting puts the oldest first. Only created is compared, so two different publications with
     * the same date compare as 0.
     */
    override fun compareTo(other: Publication): Int {
        return this.created.compareTo(other.created)
    }

    /* Parcelable required, unneeded */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashelés az azonosítóra, az equals-szal összhangban
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Publication(id=$id, title=$title, image=$image, created=$created, pdf=$pdf)"
    }

    /**
     * Order must match Creator.createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(title)
            writeString(image)
            writeSerializable(created)
            writeString(pdf)
        }
    }
}
