/*
 * Holds an OAuth registration (email, provider code, provider id) that can pass through an Android
 * Parcel. The constructor is private, so instances come only from the facebook and google
 * factories or from the nested Creator, which reads the three strings back in the order
 * writeToParcel wrote them.
 */
package hu.peltafen.onkormanyzatom.data.service

import android.os.Parcel
import android.os.Parcelable

data class OauthRegistration private constructor(val email: String, @OauthProvider val oauthProvider: String, val oauthId: String) : RegistrationType(), Parcelable {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class OauthProvider

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(oauthProvider)
        parcel.writeString(oauthId)
    }

    class Creator : Parcelable.Creator<OauthRegistration> {
        override fun createFromParcel(`in`: Parcel): OauthRegistration {
            // Reads must match the write order email, provider, id; swapping any two would
            // silently mix up the fields.
            return OauthRegistration(`in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<OauthRegistration?> {
            return arrayOfNulls(size)
        }

    }

    companion object {

        const val PROVIDER_FACEBOOK = "fb"
        const val PROVIDER_GOOGLE = "google"

        @JvmField
        val CREATOR: Parcelable.Creator<OauthRegistration> = Creator()

        fun facebook(email: String, token: String): OauthRegistration {
            return OauthRegistration(email, PROVIDER_FACEBOOK, token)
        }

        fun google(email: String, token: String): OauthRegistration {
            return OauthRegistration(email, PROVIDER_GOOGLE, token)
        }
    }
}
