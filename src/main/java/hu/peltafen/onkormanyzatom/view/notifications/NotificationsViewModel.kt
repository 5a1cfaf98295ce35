/*
 * Holds the notification list as LiveData and fills it from the API. The LiveData is created
 * lazily on the first getNotifications call, and that also starts the first fetch. Later fetches
 * post into the same instance, so existing observers receive every refresh.
 */
package hu.peltafen.onkormanyzatom.view.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import hu.peltafen.onkormanyzatom.data.model.Notification
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.util.onDefault

class NotificationsViewModel(): ViewModel(){
    private val notifications: MutableLiveData<List<Notification>> by lazy {
        MutableLiveData<List<Notification>>().also {
            fetchNotifications()
        }
    }

    fun getNotifications(): LiveData<List<Notification>> {
        return notifications
    }

    fun fetchNotifications() {
        // When emptyMigz is null, nothing is requested or posted, and observers keep the previous
        // value.
        emptyMigz?.let { em ->
            onDefault {
                // A failed request posts an empty list
                val response = runCatching {
                    Executor.apiService.getNotifications(em.migzHash, EmptyRpc("getNotifications", em.timeStamp))
                        .execute()
                }.getOrNull()
                // postValue can be called from any thread and delivers the value on the main
                // thread. A missing body or result becomes an empty list.
                notifications.postValue(response?.body()?.result ?: emptyList())
            }
        }
    }

}
