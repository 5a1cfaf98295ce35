/*
 * Gson-mapped notification preferences: six nullable on/off flags plus address and organization-id
 * lists, whose JSON keys come from the @SerializedName annotations.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.SerializedName
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null.
 */
data class NotificationResult(
        val news: Boolean?,
        val questionnaires: Boolean?,
        val publicUtilities: Boolean?,
        val problems: Boolean?,
        val trafficInfo: Boolean?,
        val events: Boolean?,
        @SerializedName("PublicUtilityAnnouncementNotificationPlaces")
        val notificationPlaces: List<NotificationAddress>?,
        @SerializedName("PublicUtilityAnnouncementNotificationOrganizations")
        val notificationOrganizations: List<Int>?
) {
}
