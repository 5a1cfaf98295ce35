/*
 * Shows a single-choice question as a list of CheckQuestionnaireView rows and keeps at most one
 * row checked by unchecking the others whenever one becomes checked. Each row's listener writes
 * its state into the CheckValue at the same index of the bound SubmitAnswer, and each bind clears
 * the old rows and builds new ones.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.widget.LinearLayout
import androidx.core.view.children
import hu.peltafen.onkormanyzatom.data.model.Answer
import hu.peltafen.onkormanyzatom.data.model.CheckValue
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBinding
import hu.peltafen.onkormanyzatom.util.context
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckQuestionnaireView
import hu.peltafen.onkormanyzatom.view.custom.check_view.CheckView

class RadioButtonQuestionViewHolder(b: LayoutAnswerRadioButtonBinding) :
    QuestionViewHolder<LayoutAnswerRadioButtonBinding>(b) {

    override fun bind(question: Question, answer: SubmitAnswer) {
        super.bind(question, answer)
        inflateAnswers(question.answers!!, answer.answerValues!!)
    }

    /**
     * submitAnswer is indexed by option position, so it must have at least as many entries as
     * answers.
     */
    private fun inflateAnswers(answers: List<Answer>, submitAnswer: List<CheckValue>) {
        binding.radioButtonContainer.children.forEach { if (it is CheckView) it.removeListeners() }
        binding.radioButtonContainer.removeAllViews()

        answers.forEachIndexed { index, answer ->
            CheckQuestionnaireView(context).apply {
                id = answer.id.toInt()
                // Restored before addListener, so this assignment never reaches the listener
                // below.
                isChecked = submitAnswer[index].value
                text = answer.name
                addListener { isSelected, isChecked ->
                    submitAnswer[index].value = isChecked
                    // Only one option may stay checked
                    if (isChecked) {
                        // For example, with three options and option 0 checked, checking option 1
                        // stores true at index 1 and then sets rows 0 and 2 unchecked; their list
                        // entries change only through their own listeners.
                        binding.radioButtonContainer.children.forEach {
                            if (it != this && it is CheckView)
                                it.isChecked = false
                        }
                    }
                }

                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp96
                ).apply {
                    topMargin = dp8
                    bottomMargin = dp8
                }
                binding.radioButtonContainer.addView(this, params)

            }
        }
    }


}
