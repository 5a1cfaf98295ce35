/*
 * Holds the user's five notification toggles, which all default to on.
 */
package hu.peltafen.onkormanyzatom.data.preferences

import hu.peltafen.onkormanyzatom.data.service.UserResponse

data class NotificationSettings(
    var email: Boolean = true,
    var news: Boolean = true,
    var events: Boolean = true,
    var questionnaires: Boolean = true,
    var problems: Boolean = true
) {
    /**
     * Copies the matching flags from a server user response.
     */
    constructor(rsp: UserResponse) : this(
        rsp.emailNotification,
        rsp.newsNotification,
        rsp.eventsNotification,
        rsp.questionnaireNotification,
        rsp.problemsNotification
    )
}
