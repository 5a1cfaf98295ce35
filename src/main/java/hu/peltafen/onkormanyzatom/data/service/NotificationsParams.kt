/*
 * Mutable notification choices in which every flag defaults to true and both lists default to
 * empty. The secondary constructor builds an instance from NotificationSettings.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings

data class NotificationsParams(
        var news: Boolean = true,
        var questionnaires: Boolean = true,
        var publicUtilities: Boolean = true,
        var problems: Boolean = true,
        var trafficInfo: Boolean = true,
        var events: Boolean = true,
        var addresses: List<NotificationAddress> = emptyList(),
        var publicUtilityOrganizationIds: List<Int> = emptyList()
) {
    /**
     * Only news, questionnaires, problems and events come from the settings; publicUtilities and
     * trafficInfo are always true and both lists start empty, so callers set them afterwards
     * through the var properties.
     */
    constructor(settings: NotificationSettings) : this(
            news = settings.news,
            questionnaires = settings.questionnaires,
            publicUtilities = true,
            problems = settings.problems,
            trafficInfo = true,
            events = settings.events,
            addresses = emptyList(),
            publicUtilityOrganizationIds = emptyList()
    )
}
