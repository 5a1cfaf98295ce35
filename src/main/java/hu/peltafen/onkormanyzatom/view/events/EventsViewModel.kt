/*
 * Keeps two cached event lists, all events and the user's own, fetches them over RPC on a
 * background thread and publishes one of them through a single LiveData, chosen by the type last
 * requested. requireAllEvents and requireMyEvents start a fetch only when their cache is null,
 * switch the selected type and push the cached list. Each fetch callback writes its result on the
 * UI thread and republishes only if its type is still selected. getEventById stands apart and
 * answers through a callback.
 */
package hu.peltafen.onkormanyzatom.view.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.EventsParams
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class EventsViewModel : ViewModel() {
    @Retention(AnnotationRetention.RUNTIME)
    private annotation class EventType

    companion object {
        private const val ALL_EVENTS = 0
        private const val MY_EVENTS = 1
    }

    /**
     * Only ALL_EVENTS (0) and MY_EVENTS (1) are ever assigned; the value decides which cache the
     * events LiveData mirrors and which list refresh reloads.
     */
    @EventType
    private var requiredEventType = 0

    private val eventsData by lazy { MutableLiveData<List<Event>>() }

    private var allEvents: List<Event>? = null
    private var myEvents: List<Event>? = null

    val events: LiveData<List<Event>>
        get() = eventsData

    fun requireAllEvents() {
        if (allEvents == null) fetchAllEvents()

        // requiredEventType starts as ALL_EVENTS, so the first call returns here and the list
        // arrives when the fetch sets it on the main thread.
        if (requiredEventType == ALL_EVENTS) return

        requiredEventType = ALL_EVENTS
        // If this type's fetch has not finished yet, this publishes the empty placeholder list,
        // and the fetch callback replaces it once the response arrives.
        eventsData.value = allEvents
    }

    fun requireMyEvents() {
        if (myEvents == null) fetchMyEvents()

        if (requiredEventType == MY_EVENTS) return

        requiredEventType = MY_EVENTS
        eventsData.value = myEvents
    }

    fun refresh() {
        when (requiredEventType) {
            ALL_EVENTS -> fetchAllEvents()
            MY_EVENTS -> fetchMyEvents()
            else -> return
        }
    }

    private fun refreshAll() {
        myEvents = null
        allEvents = null
        refresh()
    }

    private fun fetchAllEvents() {
        // The empty list marks the cache as loading, so repeated require calls don't start a
        // second request; if migz returns null, the cache stays empty and nothing is published.
        allEvents = emptyList()

        // Falls back to -1 when no user id is stored.
        val params = EventsParams(UserDBHelper.userId ?: -1L)
        val migz = migz(params) ?: return

        onDefault {
            val response = runCatching {
                Executor.apiService.getAllEvents(
                    migz.migzHash,
                    params.toRpc("getAllEvent", migz.timeStamp)
                ).execute()
            }.getOrNull()
            // An exception or a missing body gives null, so the previous or placeholder list is
            // kept but is still republished below.
            val list = response?.body()?.result

            onUI {
                if (list != null && allEvents != null) allEvents = list

                if (requiredEventType == ALL_EVENTS)
                    eventsData.value = allEvents
            }
        }
    }

    private fun fetchMyEvents() {
        myEvents = emptyList()
        // If emptyMigz is null the request is skipped, leaving the cache as the empty placeholder.
        val migz = emptyMigz ?: return

        onDefault {
            val response = runCatching {
                Executor.apiService.getMyEvents(
                    migz.migzHash,
                    EmptyRpc("getMyEvents", migz.timeStamp)
                ).execute()
            }.getOrNull()
            val list = response?.body()?.result

            // Only accepted events count as the user's own
            onUI {
                if (list != null && myEvents != null) myEvents = list.filter { it.status == "ACCEPT" }

                if (requiredEventType == MY_EVENTS)
                    eventsData.value = myEvents
            }
        }
    }

    fun getEventById(id: Long, listener: (Result<Event>) -> Unit) {
        val params = GetByIdParams(id)
        // When migz returns null the listener is never invoked.
        val migz = migz(params) ?: return

        onDefault {
            // The listener gets each outcome on the UI thread: the thrown exception, a non-2xx
            // status wrapped in HttpException, an unsuccessful RPC body wrapped in RpcException,
            // or the event itself.
            runCatching {
                Executor.apiService.getEventById(
                    migz.migzHash,
                    params.toRpc("getEventById", migz.timeStamp)
                ).execute()
            }.onFailure { e ->
                onUI { listener(Result.failure(e)) }
            }.getOrNull()?.let { response ->
                if (!response.isSuccessful) onUI {
                    listener(Result.failure(HttpException(response)))
                } else {
                    val body = requireNotNull(response.body())
                    if (!body.isSuccessful) onUI {
                        listener(Result.failure(RpcException(body)))
                    } else {
                        val event = requireNotNull(body.result)
                        onUI { listener(Result.success(event)) }
                    }
                }
            }
        }
    }

    fun notifyEventChanged(event: Event) {
        // Clearing both caches makes the next require of the other type fetch again, while refresh
        // reloads the selected type now.
        refreshAll()
    }
}
