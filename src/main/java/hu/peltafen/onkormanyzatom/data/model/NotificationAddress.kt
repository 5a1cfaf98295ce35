/*
 * Maps a street address record tied to a userId from JSON with Gson; the four fields after id
 * accept camelCase, snake_case or all-lowercase keys, and keys that are absent keep their
 * empty-string defaults.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.gson.annotations.SerializedName

data class NotificationAddress(
    var id: String = "",
    @SerializedName(value = "userId", alternate = ["user_id", "userid"])
    var userId: String = "",
    @SerializedName(value = "streetId", alternate = ["street_id", "streetid"])
    var streetId: String = "",
    @SerializedName(value = "streetName", alternate = ["street_name", "streetname"])
    var streetName: String = "",
    @SerializedName(value = "houseNumber", alternate = ["house_number", "housenumber"])
    var houseNumber: String = ""
)
