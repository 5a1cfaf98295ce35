/*
 * Loads one questionnaire's questions from the RPC service on a background thread, publishes them
 * as LiveData, and submits the chosen answers. The fetch starts the first time `questionsData` is
 * read. After that, the page callback keeps the pager's indicator and buttons in step with the
 * current page through the observable fields at the bottom. `sendAnswers` needs the questions to
 * have been loaded first.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.data.model.cleanFalseAnswers
import hu.peltafen.onkormanyzatom.data.model.getAnswers
import hu.peltafen.onkormanyzatom.data.model.toBundle
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.QuestionsParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.SendQuestionnaireParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import retrofit2.HttpException

class QuestionnaireViewModel(
    val questionnaire: Questionnaire
) : ViewModel() {

    // Questions are loaded on first access.
    private val questionsData by lazy { MutableLiveData<List<QABundle>>().also { fetchQuestions() } }
    val questions: LiveData<List<QABundle>> get() = questionsData
    fun fetchQuestions() {
        val rpcParams = QuestionsParams(questionnaire.id, questionnaire.result)
        // If no key can be built, the fetch stops here and `questions` never receives a value.
        val key = rpcParams.migz() ?: return
        onDefault {
            // Any thrown exception, failed response or missing body ends up as an empty list, so
            // the indicator then reads "1/0".
            val data = runCatching {
                Executor.apiService.getQuestions(
                    key.migzHash,
                    rpcParams.toRpc("getQuestions", key.timeStamp)
                ).execute()
            }.getOrNull()
            val resultData = data?.body()?.result?.toBundle() ?: listOf()
            // The indicator starts on the first question, so five loaded questions show "1/5".
            onUI { indicatorText("1/${resultData.size}") }
            questionsData.postValue(resultData)
        }
    }

    val pageChangeCallback: ViewPager2.OnPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * Position 0 is a leading page without a question, so the previous button and the
             * indicator are hidden there. Question pages start at position 1.
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                previousVisibility(if (position == 0) 0f else 1f)
                indicatorAlpha(if (position == 0) 0f else 1f)
                // Pager position minus one gives the question index. With three questions,
                // position 3 gives index 2, which equals `lastIndex`, so the button switches to
                // the send text and check icon and the indicator reads "3/3".
                val idx = position - 1
                if (idx >= 0) {
                    // If the questions have not been loaded yet, the size is interpolated as
                    // "null".
                    indicatorText("$position/${questionsData.value?.size}")
                    nextText(if (idx == questionsData.value?.lastIndex) R.string.questionnaire_send else R.string.questionnaire_next)
                    nextIcon(if (idx == questionsData.value?.lastIndex) R.drawable.ic_check else R.drawable.ic_arrow_right)
                }
            }
        }
    }

    /**
     * The listener is always called through `onUI`. It gets a failure at once when the questions
     * are not loaded. If no key can be built, it returns without calling the listener.
     */
    fun sendAnswers(listener: (Result<Boolean>) -> Unit) {
        if (questionsData.value == null) {
            listener(Result.failure(RuntimeException()))
            return
        }
        // This runs before `getAnswers`, so the collected answers reflect the cleaned list.
        questionsData.value!!.cleanFalseAnswers()
        val rpcParams = SendQuestionnaireParams(
            questionnaire.id, questionsData.value!!.getAnswers()
        )
        val key = rpcParams.migz() ?: return
        onDefault {
            runCatching {
                Executor.apiService.submitQuestionAnswers(
                    key.migzHash,
                    rpcParams.toRpc("submitQuestionAnswers", key.timeStamp)
                ).execute()
            }.onSuccess {
                // Errors are told apart in order: a non-2xx HTTP status, then an RPC-level failure
                // in the body, then a thrown exception in `onFailure`.
                if (!it.isSuccessful) {
                    onUI { listener(Result.failure(HttpException(it))) }
                } else {
                    val body = it.body()!!
                    if (!body.isSuccessful) {
                        onUI { listener(Result.failure(RpcException(body))) }
                    } else {
                        val result = body.result!!
                        onUI { listener(Result.success(result)) }
                    }
                }
            }.onFailure {
                onUI { listener(Result.failure(it)) }
            }
        }
    }

    /**
     * These fields are bound from layouts; their starting values hide the indicator and the
     * previous button.
     */
    val indicatorText = ObservableField<String>()
    val indicatorAlpha = ObservableFloat(0f)
    val nextText = ObservableInt(R.string.questionnaire_next)
    val nextIcon = ObservableInt(R.drawable.ic_arrow_right)
    val previousVisibility = ObservableFloat(0f)
}
