/*
 * Keeps an EditText row and its SubmitAnswer in sync by writing every edit into the answer's
 * value.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.text.Editable
import android.text.TextWatcher
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBinding

class TextQuestionViewHolder(b: LayoutAnswerTextBinding) :
    QuestionViewHolder<LayoutAnswerTextBinding>(b), TextWatcher {
    private lateinit var answer: SubmitAnswer

    override fun bind(question: Question, answer: SubmitAnswer) {
        super.bind(question, answer)
        this.answer = answer
        // The watcher is removed before setText so the rebind neither registers it twice nor fires
        // it for programmatic text. A null value is shown as empty.
        binding.answer.removeTextChangedListener(this)
        binding.answer.setText(answer.value ?: "")
        binding.answer.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {
        answer.value = s?.toString() ?: ""
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
