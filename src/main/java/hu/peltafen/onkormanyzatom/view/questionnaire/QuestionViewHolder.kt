/*
 * Base holder for questionnaire pages: bind records the question and hands it to the data-binding
 * layout, and subclasses call super.bind before building their own answer views.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.util.context

abstract class QuestionViewHolder<B : ViewDataBinding>(val binding: B) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Set only by bind; reading it before the first bind throws.
     */
    protected lateinit var question: Question


    open fun bind(question: Question, answer: SubmitAnswer) {
        this.question = question
        binding.setVariable(29, question)
    }

    /**
     * Read from resources on first use and then cached for the holder's lifetime.
     */
    val dp8: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.select_view_padding)
    }

    val dp96: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen.dp_96)
    }

}
