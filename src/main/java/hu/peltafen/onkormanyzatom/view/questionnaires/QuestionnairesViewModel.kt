/*
 * Exposes the questionnaire list as LiveData that starts loading on first access, and offers a
 * one-off lookup by id that answers through a callback. Both requests take a hash and timestamp
 * from the migz helpers, run the blocking call in onDefault, and report back: the list is posted
 * to LiveData, and the single item goes to the listener through onUI.
 */
package hu.peltafen.onkormanyzatom.view.questionnaires

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.service.EmptyRpc
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.GetByIdParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.emptyMigz
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class QuestionnairesViewModel : ViewModel() {
    /**
     * Reading this property for the first time starts a fetch, so observing questionnaires is
     * enough to trigger loading.
     */
    private val mutableQuestionnaires: MutableLiveData<List<Questionnaire>> by lazy {
        MutableLiveData<List<Questionnaire>>().also {
            fetchQuestionnaires()
        }
    }

    val questionnaires: LiveData<List<Questionnaire>>
        get() = mutableQuestionnaires

    fun fetchQuestionnaires() {
        // When emptyMigz is null, nothing is requested and observers keep whatever value they
        // already had.
        emptyMigz?.let { migz ->
            onDefault {
                val result = runCatching {
                    Executor.apiService.getQuestionnaires(
                        migz.migzHash,
                        EmptyRpc("getQuestionnaires", migz.timeStamp)
                    ).execute()
                }
                // Any failure ends up as an empty list
                mutableQuestionnaires.postValue(result.getOrNull()?.body()?.result ?: emptyList())
            }
        }
    }

    /**
     * The listener is called once, on the UI thread, when migz() gives a value; otherwise it is
     * never called.
     */
    fun getQuestionnaireById(id: Long, listener: (Result<Questionnaire>) -> Unit) {
        val params = GetByIdParams(id)
        params.migz()?.let { migz ->
            onDefault {
                runCatching {
                    Executor.apiService.getQuestionnaireById(
                        migz.migzHash,
                        params.toRpc("getQuestionnaireById", migz.timeStamp)
                    ).execute()
                }.onFailure { e ->
                    onUI { listener(Result.failure(e)) }
                }.onSuccess { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx status is checked before the RPC flag, so it is reported as
                        // HttpException even when a body is present.
                        onUI { listener(Result.failure(HttpException(response))) }
                    } else if (response.body()?.isSuccessful == true) {
                        onUI { listener(Result.success(response.body()!!.result!!)) }
                    } else {
                        // The RPC-level error from the body is wrapped in RpcException for the
                        // listener.
                        onUI { listener(Result.failure(RpcException(response.body()!!.error))) }
                    }
                }
            }
        }
    }
}
