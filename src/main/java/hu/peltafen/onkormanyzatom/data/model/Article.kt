/*
 * Models an article that Gson fills from JSON, that Android passes as a Parcelable, and that sorts
 * by creation date. The @SerializedName alternates let either JSON key spelling, such as headline
 * or lead, fill one property. Equality and hashing use only ids, while ordering uses created.
 * Category is written inline into the article's parcel, so each reader must consume fields in its
 * writer's order.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Article(
    val id: Long,
    val title: String,
    @SerializedName(value = "headline", alternate = ["lead"])
    val lead: String?,
    @SerializedName("headline_image")
    val headlineImage: String?,
    @SerializedName(value = "listImage", alternate = ["thumbnail"])
    val thumbnail: String?,
    val article: String?,
    val created: Date,
    val type: String,
    @SerializedName("youtube_link")
    val youtubeLink: String?,
    val link: String?,
    val images: List<String>?,
    @SerializedName("article_category_id")
    val categoryId: Int,
    @SerializedName("newsCategory")
    val category: Category
) : Parcelable, Comparable<Article> {
    /**
     * Whole seconds since the epoch, truncated: 1_700_000_123_456 ms gives 1_700_000_123.
     */
    val timestamp: Long get() = created.time / 1000L

    /**
     * Replaces the data-class equals, so articles with the same id are equal even if their other
     * fields differ.
     */
    override fun equals(other: Any?) = other is Article && this.id == other.id

    override fun hashCode() = id.hashCode()

    data class Category(
        val id: Int,
        val name: String,
        val textColor: String?,
        val backgroundColor: String?
    ) : Parcelable {
        override fun equals(other: Any?) = other is Category && id == other.id

        override fun hashCode() = id

        // Identity check against the ALL sentinel, not the id-based equals
        fun isAll() = this === ALL

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel) = Category(parcel)
                override fun newArray(size: Int) = arrayOfNulls<Category>(size)
            }

            /**
             * Shares id -1 with dummy(), so equals cannot tell them apart.
             */
            val ALL = Category(-1, "", "", "")

            @Deprecated("")
            fun dummy() = Category(-1, "Közérdekű", "#FFFFFF", "#1977F3")
        }

        private constructor(parcel: Parcel) : this(
            id = parcel.readInt(),
            name = parcel.readString()!!,
            textColor = parcel.readString(),
            backgroundColor = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(textColor)
            parcel.writeString(backgroundColor)
        }

        override fun describeContents() = 0

        // A null color falls back to white; any other string goes to Color.parseColor, which
        // throws IllegalArgumentException if it is unrecognized.
        fun parseBackgroundColor() = Color.parseColor(backgroundColor ?: "#FFFFFF")

        // A null color falls back to black.
        fun parseTextColor() = Color.parseColor(textColor ?: "#000000")

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Article> = object : Parcelable.Creator<Article> {
            override fun createFromParcel(parcel: Parcel) = Article(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Article>(size)
        }

    }

    /**
     * Reads fields in writeToParcel's order; the category is read directly through
     * Category.CREATOR because it was written inline without a class header.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        title = parcel.readString()!!,
        lead = parcel.readString(),
        headlineImage = parcel.readString(),
        thumbnail = parcel.readString(),
        article = parcel.readString(),
        created = parcel.readSerializable() as Date,
        type = parcel.readString()!!,
        youtubeLink = parcel.readString(),
        link = parcel.readString(),
        images = parcel.createStringArrayList(),
        categoryId = parcel.readInt(),
        category = Category.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(lead)
        parcel.writeString(headlineImage)
        parcel.writeString(thumbnail)
        parcel.writeString(article)
        parcel.writeSerializable(created)
        parcel.writeString(type)
        parcel.writeString(youtubeLink)
        parcel.writeString(link)
        // A null list is written as length -1, and createStringArrayList returns null for it, so
        // null images survive the round trip.
        parcel.writeStringList(images)
        parcel.writeInt(categoryId)
        category.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    /**
     * Ascending by created, so sorting puts the oldest first; different ids with the same instant
     * compare as 0.
     */
    override fun compareTo(other: Article) = this.created.compareTo(other.created)

}
