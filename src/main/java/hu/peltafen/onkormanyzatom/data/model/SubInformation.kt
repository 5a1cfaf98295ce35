/*
 * Holds a parcelable information entry whose identity is its id alone. Gson fills it from JSON,
 * reading the image field from the "imageURL" key. The parcel path writes the six fields in
 * declaration order, and CREATOR reads them back in that same order to rebuild the object.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubInformation(override val id: Long,
                          override val title: String,
                          override val description: String?,
                          val detailType: Int,
                          val url: String?,
                          @SerializedName("imageURL") val image: String?) : InformationData, Parcelable {

    /**
     * Two entries with the same id but different titles count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is SubInformation && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads in this exact order, so reordering a write here without matching it
     * there shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(id)
            writeString(title)
            writeString(description)
            writeInt(detailType)
            writeString(url)
            writeString(image)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubInformation> = object : Parcelable.Creator<SubInformation> {
            override fun createFromParcel(source: Parcel): SubInformation = with(source) {
                // A null title in the parcel throws here, because title is non-null.
                SubInformation(readLong(), readString()!!, readString(), readInt(), readString(), readString())
            }

            override fun newArray(size: Int): Array<SubInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
