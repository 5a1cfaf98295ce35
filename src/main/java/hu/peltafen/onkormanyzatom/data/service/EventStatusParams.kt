/*
 * Gson writes eventId under the JSON key event_id; reminder may be null.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName

data class EventStatusParams(
    @SerializedName("event_id")
    val eventId: Long,
    val status: String,
    val reminder: Long?
)
