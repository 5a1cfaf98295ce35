/*
 * Binds a numeric answer to a SeekBar row. The bar's progress is the answer minus the question
 * config's minValue, and user drags write the shifted value back into the SubmitAnswer. A value
 * label is moved horizontally so it sits over the thumb.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.view.View
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import hu.peltafen.onkormanyzatom.data.model.Question
import hu.peltafen.onkormanyzatom.data.model.SubmitAnswer
import hu.peltafen.onkormanyzatom.databinding.LayoutAnswerSliderBinding
import hu.peltafen.onkormanyzatom.util.setOnSeekBarChangeListener

class SliderQuestionViewHolder(b: LayoutAnswerSliderBinding) :
    QuestionViewHolder<LayoutAnswerSliderBinding>(b) {
    private lateinit var answer: SubmitAnswer
    override fun bind(question: Question, answer: SubmitAnswer) {
        // Detaching the previous listener first stops a recycled row's old callback, which holds
        // the earlier answer, from firing while the new question is bound.
        binding.slider.setOnSeekBarChangeListener(null)
        super.bind(question, answer)
        this.answer = answer
        binding.value.text = answer.value
        binding.slider.setOnSeekBarChangeListener { progress, fromUser ->
            val bar = this
            if (bar != null) {
                // Progress starts at zero, so minValue is added back: with minValue 1 and progress
                // 4 the value becomes 5. Only user changes are stored, but the label follows every
                // callback.
                val progressValue =
                    progress + this@SliderQuestionViewHolder.question.config!!.minValue
                if (fromUser) {
                    answer.value = progressValue.toString()
                }
                binding.value.text = progressValue.toString()
                binding.value.translationX =
                    (bar.left + bar.thumb.bounds.left).toFloat()
            }
        }
        // This is set after the listener is installed, so a changed progress refreshes the label
        // without writing the answer. A value of 5 with minValue 1 gives progress 4, and a null or
        // non-numeric value throws.
        binding.slider.progress = answer.value!!.toInt() - question.config!!.minValue
        // Thumb bounds give a usable position only after layout, so an unlaid bar gets a one-shot
        // layout listener instead.
        if (ViewCompat.isLaidOut(binding.slider) && !binding.slider.isLayoutRequested) {
            binding.value.translationX =
                (binding.slider.left + binding.slider.thumb.bounds.left).toFloat()
        } else {
            // Position the value label once the slider has been laid out
            binding.slider.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val bar = v as SeekBar
                    binding.value.translationX =
                        (bar.left + bar.thumb.bounds.left).toFloat()
                }
            })
        }
    }
}
