/*
 * Gson fills userData from whichever of the keys data, userData or user_data appears.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName

data class LoginResult(
    val success: Boolean,
    @SerializedName(value = "data", alternate = ["userData", "user_data"])
    val userData: UserResponse
)
