package hu.peltafen.onkormanyzatom.data.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Params for the registration.
 */
@Parcelize
data class RegistrationParams(
    val name: String,
    val email: String,
    val password: String,
    val birthdate: String? = null,
    val gender : String = "UNDEFINED",
    @SerializedName("user_type_id")
    val userTypeId : Int = 1
) : RegistrationType(), Parcelable
