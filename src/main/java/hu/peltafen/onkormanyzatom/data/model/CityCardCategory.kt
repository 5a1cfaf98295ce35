/*
 * Describes a city card category, read from JSON by Gson and passed between Android components as
 * a Parcelable. The companion holds two lazily created local categories with negative ids, -1 for
 * all and -2 for favorites. Equality and hashing use only the id.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CityCardCategory(
    val id: Long,
    val name: String,
    val image: String?,
    @SerializedName("image_pin") val imagePin: String?
) : Parcelable {

    companion object {
        /**
         * Because equality is by id, any category with id -1 compares equal to this one, whatever
         * its name.
         */
        val TYPE_ALL: CityCardCategory by lazy { CityCardCategory(-1L, "all", null, null) }

        val TYPE_FAVORITE: CityCardCategory by lazy { CityCardCategory(-2L, "favorite", null, null) }

        @JvmField
        val CREATOR: Parcelable.Creator<CityCardCategory> = object : Parcelable.Creator<CityCardCategory> {
            // Reads id, name, image and image pin in the order writeToParcel writes them; the cast
            // on name assumes a non-null string was written.
            override fun createFromParcel(parcel: Parcel) = CityCardCategory(
                parcel.readLong(),
                parcel.readString() as String,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<CityCardCategory?> = arrayOfNulls(size)
        }
    }

    // Categories are identified by their id alone
    override fun equals(other: Any?): Boolean = other is CityCardCategory && id == other.id

    /**
     * Hashes only the id so that it agrees with the id-only equals.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(imagePin)
    }
}
