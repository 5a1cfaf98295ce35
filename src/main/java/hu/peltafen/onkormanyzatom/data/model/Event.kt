/*
 * Describes an event whose JSON field names are mapped through Gson, and lets it travel between
 * Android components as a Parcelable. Nullable numbers and the nested Poster are written as a
 * presence flag (1 or 0), followed by the value only when the flag is 1. The Parcel constructor
 * reads the fields back in exactly the order writeToParcel writes them, so the two must always be
 * changed together. Identity rests on id alone and ordering on start date.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

/**
 * status and reminder can change, but equals and hashCode look only at id, so changing them does
 * not move an event within a set or map.
 */
data class Event(
    val id: Long,
    val created: Date,
    val title: String,
    val description: String?,
    val place: String?,
    @SerializedName("date_from")
    val dateFrom: Date,
    @SerializedName("date_to")
    val dateTo: Date,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    val image: String?,
    val poster: Poster?,
    @SerializedName("event_category_id")
    val categoryId: Int,
    @EventStatus
    var status: String?,
    var reminder: Long?
) : Parcelable, Comparable<Event> {

    val hasLatLng: Boolean
        get() = lat != null && lng != null

    /**
     * Null unless both coordinates are present; with lat 47.5 and lng null, hasLatLng is false, so
     * the !! is never reached.
     */
    val latLng: LatLng?
        get() = if (hasLatLng) LatLng(lat!!, lng!!) else null

    /**
     * Each read builds a new Calendar in the default time zone, so changing the returned Calendar
     * never changes dateFrom.
     */
    val from: Calendar
        get() = Calendar.getInstance().apply { timeInMillis = dateFrom.time }

    val to: Calendar
        get() = Calendar.getInstance().apply { timeInMillis = dateTo.time }

    data class Poster(
        val url: String?,
        val width: Int?,
        val height: Int?
    ) : Parcelable {

        /**
         * Each dimension is read as a flag, and its value is read only when the flag is nonzero,
         * mirroring writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        )

        /**
         * True when the url is null or empty, or when either dimension is missing.
         */
        fun isEmpty() = url.isNullOrEmpty() || width == null || height == null

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)

            // A width of 300 with a null height writes 1, 300, then 0.
            width?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)

            height?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Poster> {
            override fun createFromParcel(parcel: Parcel) = Poster(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Poster>(size)
        }
    }

    /**
     * Orders by start date only, so two events with the same dateFrom compare as 0 even when their
     * ids differ.
     */
    override fun compareTo(other: Event) = dateFrom.compareTo(other.dateFrom)
    override fun equals(other: Any?) = other is Event && other.id == id

    override fun hashCode() = id.hashCode()

    /**
     * Reads must match writeToParcel field by field; the poster flag is read here before
     * Poster(parcel) consumes the poster's own fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readSerializable() as Date,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Poster(parcel) },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeSerializable(created)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(place)
        parcel.writeSerializable(dateFrom)
        parcel.writeSerializable(dateTo)
        parcel.writeString(address)
        if (lat != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        } else {
            parcel.writeInt(0)
        }
        if (lng != null) {
            parcel.writeInt(1)
            parcel.writeDouble(lng)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(image)
        if (poster != null) {
            parcel.writeInt(1)
            // The poster is written inline rather than as a separate parcelable with class info,
            // so the reader calls Poster(parcel) directly.
            poster.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(categoryId)
        parcel.writeString(status)
        if (reminder != null) {
            parcel.writeInt(1)
            parcel.writeLong(reminder!!)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Event> {

        /**
         * String values for status.
         */
        const val ACCEPT = "ACCEPT"
        const val REJECT = "REJECT"
        const val MAYBE = "MAYBE"
        const val NOTHING = "NOTHING"

        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Treats a missing poster the same as one that lacks a url, width or height.
 */
fun Event.Poster?.isNullOrEmpty(): Boolean = this == null || isEmpty()
