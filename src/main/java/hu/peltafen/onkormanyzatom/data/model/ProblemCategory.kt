/*
 * Pairs a category id with its name and passes it between Android components as a Parcelable,
 * writing id then name and reading them back in that same order. Equality and hash use only id, so
 * two categories with the same id but different names are equal and collapse into one in sets and
 * map keys.
 */
package hu.peltafen.onkormanyzatom.data.model

import android.os.Parcel
import android.os.Parcelable

data class ProblemCategory(
    val id: Int,
    val name: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProblemCategory> = object : Parcelable.Creator<ProblemCategory> {
            override fun createFromParcel(parcel: Parcel): ProblemCategory {
                return ProblemCategory(
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ProblemCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    override fun equals(other: Any?): Boolean = other is ProblemCategory && other.id == this.id

    override fun hashCode(): Int = id
}
