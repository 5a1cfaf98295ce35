/*
 * Holds one city card record, deserialized from JSON by Gson using the serialized field names,
 * passed between Android components as a Parcelable, and placed on a map as a cluster item.
 * Parceling writes the fields in one fixed order and the CREATOR reads them back in that same
 * order, with the nested category written inline through its own parcel methods. Equality and
 * hashing use only the card id.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class CityCard(
    @SerializedName("cardId") val id: Long,
    @SerializedName("citycardType") val category: CityCardCategory,
    val cardOwnerName: String?,
    val mainTitle: String?,
    val secondaryTitle: String?,
    val description: String,
    val lat: Double,
    val lng: Double,
    val address: String?,
    val phoneNumber: String?,
    val email: String?,
    val webPage: String?,
    val cityQuarter: String?,
    val thumbnail: String?,
    val image: String?,
    val discount: String?,
    val featured: Boolean?,
    @SerializedName("openingHours") val openHours: String?,
    @SerializedName("openingHoursHtml") val openHoursHtml: String?,
    val nowOpened: String?,
) : Parcelable, ClusterItem {

    /**
     * Delegates to the nested category, so a card's category id and name always match its category
     * object.
     */
    val categoryId: Long get() = category.id

    val categoryName: String get() = category.name

    /**
     * Fields are written in exactly the order createFromParcel reads them, so adding, removing or
     * reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The category is written inline with no class marker, so the reader must call
        // CityCardCategory.CREATOR directly at this same position.
        category.writeToParcel(parcel, 0)
        parcel.writeString(cardOwnerName)
        parcel.writeString(mainTitle)
        parcel.writeString(secondaryTitle)
        parcel.writeString(description)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(address)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(webPage)
        parcel.writeString(cityQuarter)
        parcel.writeString(thumbnail)
        parcel.writeString(image)
        parcel.writeString(discount)
        // A nullable Boolean is stored as a presence flag followed by the value: null writes 0,
        // true writes 1 then 1, false writes 1 then 0. The reader checks the flag before reading a
        // second int.
        if (featured != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (featured) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(openHours)
        parcel.writeString(openHoursHtml)
        parcel.writeString(nowOpened)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityCard> = object : Parcelable.Creator<CityCard> {
            // The cast on description relies on writeToParcel having written the non-null
            // description string; a parcel holding null at that slot would throw here.
            override fun createFromParcel(parcel: Parcel) = CityCard(
                parcel.readLong(),
                CityCardCategory.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() as String,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() != 0) parcel.readInt() != 0 else null),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<CityCard?> = arrayOfNulls(size)
        }
    }

    /**
     * Falls back through owner name, main title and secondary title, then an empty string; for
     * example, a null owner name with main title "Library" gives "Library".
     */
    override fun getTitle(): String = cardOwnerName ?: mainTitle ?: secondaryTitle ?: ""

    override fun getPosition(): LatLng = LatLng(lat, lng)

    // Cards are identified by their id alone
    override fun equals(other: Any?): Boolean = other is CityCard && id == other.id

    /**
     * Matches equals by hashing only the id, so cards with the same id but different contents
     * collapse into one entry in sets and map keys.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun getSnippet(): Nothing? = null
}
