/*
 * Shows a multiple-choice question as a vertical list of CheckQuestionnaireView rows, one per
 * answer option, and writes each row's checked state straight back into the matching CheckValue of
 * the bound SubmitAnswer. Each bind throws away the old rows and builds new ones, so a recycled
 * holder never shows rows from an earlier question.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.widget.LinearLayout
import androidx.core.view.children
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.CheckValue
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class CheckBoxQuestionViewHolder(b: LayoutAnswerCheckBoxBinding) :
    QuestionViewHolder<LayoutAnswerCheckBoxBinding>(b) {

    override fun bind(question: Question, answer: SubmitAnswer) {
        super.bind(question, answer)
        // Throws if the question has no answers list or the answer has no answerValues.
        inflateAnswers(question.answers!!, answer.answerValues!!)
    }

    /**
     * Option i is paired with submitAnswer[i] by position, so submitAnswer needs at least as many
     * entries as answers.
     */
    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>) {
        binding.checkBoxContainer.children.forEach { if (it is CheckView) it.removeListeners() }
        binding.checkBoxContainer.removeAllViews()

        answers.forEachIndexed { index, answer ->
            CheckQuestionnaireView(context).apply {
                id = answer.id.toInt()
                // The stored state is applied before the listener is attached, so restoring it
                // cannot run the write-back below.
                isChecked = submitAnswer[index].value
                addListener { _, isChecked -> submitAnswer[index].value = isChecked }
                text = answer.name

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp96
                ).apply {
                    topMargin = dp8
                    bottomMargin = dp8
                }
                binding.checkBoxContainer.addView(this, params)
            }
        }
    }


}
