/*
 * Holds a video's id, play flag and position so they can travel through a Parcel; the defaults
 * describe a video playing from zero seconds.
 */
package hu.peltafen.onkormanyzatom.data.model.youtube

import android.os.Parcel
import android.os.Parcelable

data class YoutubeVideoState(val videoId: String, val isPlaying: Boolean = true, val currentSecond: Float = 0f): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        // The Boolean is stored as 1 or 0, and createFromParcel must read in this same order:
        // string, int, float.
        parcel.writeInt(if (isPlaying) 1 else 0)
        parcel.writeFloat(currentSecond)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<YoutubeVideoState> {
        override fun createFromParcel(parcel: Parcel): YoutubeVideoState {
            return YoutubeVideoState(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<YoutubeVideoState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YoutubeVideoState> = Creator()
    }
}
