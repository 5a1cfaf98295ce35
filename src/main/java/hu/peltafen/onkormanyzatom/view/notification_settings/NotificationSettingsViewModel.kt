/*
 * Backs a notification settings screen with one observable flag per notification category, each
 * seeded from the given NotificationSettings. Saving copies the flags back into that same settings
 * object, builds request params from it and sends them inside onDefault. The outcome reaches the
 * listener through onUI as either a NotificationResult or a failure.
 */
package hu.peltafen.onkormanyzatom.view.notification_settings

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.preferences.NotificationSettings
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.NotificationResult
import hu.peltafen.onkormanyzatom.data.service.NotificationsParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class NotificationSettingsViewModel(
    val settings: NotificationSettings
) : ViewModel() {

    val emailChecked = ObservableBoolean(settings.email)
    val newsChecked = ObservableBoolean(settings.news)
    val questionnaireChecked = ObservableBoolean(settings.questionnaires)
    val eventsChecked = ObservableBoolean(settings.events)
    val problemsChecked = ObservableBoolean(settings.problems)

    /**
     * Writes the flags into the shared settings object, so it changes whether or not the request
     * later succeeds.
     */
    private fun adaptToNotificationSettings() {
        settings.email = emailChecked()
        settings.news = newsChecked()
        settings.events = eventsChecked()
        settings.questionnaires = questionnaireChecked()
        settings.problems = problemsChecked()
    }

    fun permitAll(listener: (result: Result<NotificationResult>) -> Unit) {

        // All five flags are set before saving, so the save sends every category as enabled.
        emailChecked(true)
        newsChecked(true)
        questionnaireChecked(true)
        eventsChecked(true)
        problemsChecked(true)

        saveNotificationSettings(listener)
    }

    fun saveNotificationSettings(listener: (result: Result<NotificationResult>) -> Unit) {
        // This has to run before the params are built, or the request would carry the previously
        // stored values.
        adaptToNotificationSettings()
        val params = NotificationsParams(settings)
        // When migz returns null the method returns quietly and the listener is never called.
        val rpc = params.migz() ?: return
        onDefault {
            runCatching {
                Executor.apiService.setNotifications(
                    rpc.migzHash,
                    params.toRpc(
                        "setNotifications", rpc.timeStamp
                    )
                ).execute()
            }.onFailure {
                // Covers exceptions thrown while building or executing the call.
                onUI { listener(Result.failure(it)) }
            }.onSuccess { httpResponse ->
                if (!httpResponse.isSuccessful) {
                    // A non-successful HTTP status is reported as an HttpException wrapping the
                    // response.
                    onUI { listener(Result.failure(HttpException(httpResponse))) }
                    return@onSuccess
                }

                val response = httpResponse.body()!!
                // Even when the HTTP call succeeds, the body can still report a failure, which is
                // passed on as an RpcException.
                if (!response.isSuccessful) {
                    onUI { listener(Result.failure(RpcException(response))) }
                    return@onSuccess
                }

                val result = response.result!!
                onUI {
                    listener(Result.success(result))
                }
            }
        }
    }
}
