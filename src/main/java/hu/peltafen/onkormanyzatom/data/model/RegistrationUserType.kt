/*
 * Registration user type parsed with Gson, where "default" also accepts the key "default_type" and
 * defaults to false.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class RegistrationUserType(val id: Int, val name: String, @SerializedName(value = "default", alternate = ["default_type"]) val default: Boolean = false, @SerializedName("_joinData") val joinData: JoinData)
