/*
 * Drives the event detail screen: it sends a view statistic, maps reminder values to picker
 * positions and back, and submits accept or reject status changes. Each status change runs its
 * request on a background thread via onDefault and hands the listener a Result on the UI thread
 * via onUI.
 */
package hu.peltafen.onkormanyzatom.view.event_detail

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Event
import hu.peltafen.onkormanyzatom.data.service.EventStatusParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class EventDetailViewModel: ViewModel() {

    fun sendStat(id: Long) {
        onDefault {
            runCatching {
                Stat.sendStat(Stat.Type.EVENT, id)
            }
        }
    }

    /**
     * Maps a reminder value to its picker index, e.g. 3_600 gives 1; null and any unlisted value
     * give null.
     */
    fun positionOfReminder(reminder: Long?): Int? {
        return when (reminder) {
            null -> null
            1_800L -> 0
            3_600L -> 1
            10_800L -> 2
            21_600L -> 3
            43_200L -> 4
            86_400L -> 5
            172_800L -> 6
            432_000L -> 7
            else -> null
        }
    }

    /**
     * Reverses positionOfReminder, but null, 5 and any other unlisted index all give 86_400, e.g.
     * position 9 yields 86_400.
     */
    fun reminderOfPosition(position: Int?): Long {
        return when (position) {
            0 -> 1_800L
            1 -> 3_600L
            2 -> 10_800L
            3 -> 21_600L
            4 -> 43_200L
            6 -> 172_800L
            7 -> 432_000L
            else -> 86_400L
        }
    }

    fun acceptEvent(id: Long, reminder: Long, listener: (Result<Event>) -> Unit) {
        setEventStatus(id, "ACCEPT", reminder, listener)
    }

    /**
     * A reject sends the previous reminder with the status, not a newly chosen one.
     */
    fun rejectEvent(id: Long, previousReminder: Long, listener: (Result<Event>) -> Unit) {
        setEventStatus(id, "REJECT", previousReminder, listener)
    }

    private fun setEventStatus(id: Long, status: String, reminder: Long, listener: (Result<Event>) -> Unit) {
        val params = EventStatusParams(eventId = id, status = status, reminder = reminder)

        // If migz() returns null, no request is made and the listener is never called.
        params.migz()?.let { migz ->
            onDefault {
                runCatching {
                    Executor.apiService
                        .setEventStatus(migz.migzHash, params.toRpc("setEventStatus", migz.timeStamp))
                        .execute()
                }
                    .also {
                        // A thrown exception is reported as a failure; getOrNull then yields null,
                        // so the response branch below is skipped.
                        it.exceptionOrNull()?.let { e ->
                            onUI { listener(Result.failure(e)) }
                        }
                    }
                    .getOrNull()
                    ?.let {
                        // An HTTP error becomes HttpException, and an unsuccessful body becomes
                        // RpcException; otherwise the first item of the result list is delivered.
                        if (it.isSuccessful) {
                            if (it.body()!!.isSuccessful) onUI {
                                listener(Result.success(it.body()!!.result!![0]))
                            } else onUI {
                                listener(Result.failure(RpcException(it.body()!!)))
                            }
                        } else onUI {
                            listener(Result.failure(HttpException(it)))
                        }
                    }
            }
        }
    }

}
