/*
 * Gson-mapped record pairing an id with a user id and user type id.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName

@Deprecated("")
data class JoinData(
    val id: Int,
    @SerializedName("user_id") val userId: Int,
    @SerializedName("user_type_id") val userTypeId: Int
)
