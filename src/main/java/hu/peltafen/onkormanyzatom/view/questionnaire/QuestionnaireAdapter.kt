/*
 * Feeds a questionnaire to a RecyclerView as pages, where index 0 is the questionnaire's intro
 * page and each later index is one QABundle pairing a question with its answer. getItemViewType
 * picks a view type from the position or the question's answerType, onCreateViewHolder maps that
 * type to a holder class, and onBindViewHolder sends the intro page to FirstPageViewHolder and
 * every other page to QuestionViewHolder.bind. canContinue lets the caller check a page before
 * moving past it. load must run before any page can be shown, because elements starts empty.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.QABundle
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerCheckBoxBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerFirstPageBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerRadioButtonBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBinding
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerTextBinding
import hu.peltafen.onkormanyzatom.util.inflater
import hu.peltafen.onkormanyzatom.util.notifyReload

class QuestionnaireAdapter(val questionnaire: Questionnaire) :
    RecyclerView.Adapter<QuestionViewHolder<*>>() {

    /**
     * Mixed list: the Questionnaire at index 0, QABundle items after it.
     */
    private val elements = ArrayList<Any>()

    fun load(newElements: List<QABundle>) {
        // The questionnaire goes first so that bundles start at index 1, which is what the
        // position-0 checks in getItemViewType, onBindViewHolder and canContinue rely on.
        elements.add(questionnaire)
        elements.addAll(newElements)
        notifyReload(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder<*> {
        // Lets item views draw outside the RecyclerView's padding and bounds.
        parent.clipToPadding = false
        parent.clipChildren = false
        val inflater = parent.inflater
        // answerType 7, 4, 1 and 2 choose the text, slider, check-box and radio holders; the intro
        // page uses its layout id as its type, and any other value falls back to the text holder.
        return when (viewType) {
            7 -> {
                DataBindingUtil.inflate<LayoutAnswerTextBinding>(
                    inflater,
                    R.layout.layout_answer_text,
                    parent,
                    false
                ).let { TextQuestionViewHolder(it) }
            }
            4 -> {
                DataBindingUtil.inflate<LayoutAnswerSliderBinding>(
                    inflater,
                    R.layout.layout_answer_slider,
                    parent,
                    false
                ).let { SliderQuestionViewHolder(it) }
            }
            1 -> {
                DataBindingUtil.inflate<LayoutAnswerCheckBoxBinding>(
                    inflater,
                    R.layout.layout_answer_check_box,
                    parent,
                    false
                ).let { CheckBoxQuestionViewHolder(it) }
            }
            2 -> {
                DataBindingUtil.inflate<LayoutAnswerRadioButtonBinding>(
                    inflater,
                    R.layout.layout_answer_radio_button,
                    parent,
                    false
                ).let { RadioButtonQuestionViewHolder(it) }
            }
            R.layout.layout_answer_first_page -> {
                // The intro holder is marked not recyclable, so RecyclerView does not hand it out
                // again for reuse.
                DataBindingUtil.inflate<LayoutAnswerFirstPageBinding>(
                    inflater,
                    viewType,
                    parent,
                    false
                ).let { FirstPageViewHolder(it).apply { setIsRecyclable(false) } }
            }
            else -> {
                DataBindingUtil.inflate<LayoutAnswerTextBinding>(
                    inflater,
                    R.layout.layout_answer_text,
                    parent,
                    false
                ).let { TextQuestionViewHolder(it) }
            }
        }
    }

    override fun onBindViewHolder(holder: QuestionViewHolder<*>, position: Int) {
        if (holder is FirstPageViewHolder) {
            holder.bind(questionnaire)
        } else {
            elements[position].let {it as QABundle;holder.bind(it.question, it.answer) }
        }
    }

    override fun getItemCount(): Int =
        elements.size


    override fun getItemViewType(position: Int): Int =
        if (position == 0) R.layout.layout_answer_first_page else (elements[position] as QABundle).question.answerType

    /**
     * Position 0 always passes; every other page defers to its bundle's isValid.
     */
    fun canContinue(position: Int): Boolean {
        if(position==0)
            return true
        else
        {
            val qaBundle = elements[position] as QABundle
            return qaBundle.isValid()
        }
    }

}
