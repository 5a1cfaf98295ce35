/*
 * Walks a user through a questionnaire taken from the launching Intent, one page per item in a
 * ViewPager2 that only the previous and next buttons can move. On creation it binds the view
 * model, adapter and questionnaire to the layout and shows progress until the view model's
 * question list arrives. Next checks the current page through the adapter and, on the last page,
 * sends the answers, finishing with RESULT_OK after a thank-you dialog. While the pager scrolls
 * off its first page, a callback fades the header image and slides the pager's top margin up to
 * the toolbar.
 */
package hu.peltafen.onkormanyzatom.view.questionnaire

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Questionnaire
import hu.peltafen.onkormanyzatom.databinding.ActivityQuestionnaireBinding
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.util.shake
import hu.peltafen.onkormanyzatom.util.vibrateDevice
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showThankYouDialog
import hu.peltafen.onkormanyzatom.view.view_model.QuestionnaireViewModelFactory

class QuestionnaireActivity : BaseActivity<ActivityQuestionnaireBinding>() {

    companion object {
        /**
         * The launching Intent must carry the Questionnaire under this key; if it is absent,
         * getParcelableExtra gives null to the lazy value below.
         */
        const val QUESTIONNAIRE = "questionnaire"
    }

    override fun getLayoutResId() = R.layout.activity_questionnaire

    val questionnaire by lazy {
        intent.getParcelableExtra<Questionnaire>(QUESTIONNAIRE)
    }

    val adapter by lazy { QuestionnaireAdapter(questionnaire) }
    /**
     * The factory reads the lazy questionnaire, so the view model and adapter are built from the
     * same Intent extra.
     */
    private val viewModel: QuestionnaireViewModel by viewModels { QuestionnaireViewModelFactory(questionnaire) }

    private val imageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Only the move between page 0 and page 1 animates. Example: an offset of 0.25
                // gives alpha 0.75, and with the image bottom at 400 and the toolbar bottom at 120
                // the margin is 280*0.75+120 = 330. At offset 1 the margin reaches the toolbar
                // bottom.
                if (position == 0) {
                    val alpha = 1 - positionOffset
                    binding.imageContainer.alpha = alpha
                    binding.viewPager.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        val endTopMargin =
                            binding.imageContainer.let { it.height + it.y.toInt() }
                        val startTopMargin =
                            binding.innerToolbar.let { it.height + it.y.toInt() }
                        topMargin =
                            ((endTopMargin - startTopMargin) * alpha).toInt() + startTopMargin
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.progress = true
        binding.questionnaire = questionnaire
        binding.adapter = adapter

        setupViews()
        observeData()
    }

    private fun setupViews() {
        // Heights and positions are only valid after layout, so the first margin waits for both
        // views. It puts the pager just below the image, which matches the callback's value at
        // alpha 1.
        binding.imageContainer.doOnLayout { image ->
            binding.viewPager.doOnLayout {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.topMargin = image.height + image.y.toInt()
                    it.layoutParams = params
                }
            }
        }
        // With swiping off, the only way forward is onNext, so the adapter's canContinue check
        // cannot be skipped.
        binding.viewPager.isUserInputEnabled = false
        binding.back.setOnClickListener { onBackPressed() }
        binding.previous.setOnClickListener { onPrevious() }
        binding.next.setOnClickListener { onNext() }
        binding.viewPager.registerOnPageChangeCallback(imageChangeCallback)
    }

    private fun observeData() {
        // A null or empty list opens the error dialog. Progress is hidden in both cases, and the
        // adapter only receives a non-empty list.
        viewModel.questions.observe(this, Observer { questions ->
            if (questions.isNullOrEmpty()) {
                // Something went wrong
                onErrorFetchingQuestions()
            }
            binding.progress = false
            if (!questions.isNullOrEmpty()) adapter.load(questions)
        })
    }

    private fun onErrorFetchingQuestions() {
        showMessageDialog(
            this,
            R.string.error,
            R.string.questionnaire_error_loading_questions,
            false
        ) {
            // Closing the error dialog ends the activity, since there is nothing to answer.
            finish()
        }
    }

    private fun onPrevious() {
        binding.viewPager.apply {
            if (currentItem > 0) {
                currentItem--
            }
        }
    }

    private fun onNext() {
        binding.viewPager.apply {
            // Page 0 is the intro and always advances without any check.
            if (currentItem == 0) {
                // Intro
                currentItem++
            } else {
                if (this@QuestionnaireActivity.adapter.canContinue(currentItem)) {
                    // The last index is itemCount - 1. With 5 items, pressing next on index 4
                    // sends the answers instead of moving on.
                    if (currentItem == this@QuestionnaireActivity.adapter.itemCount - 1) {
                        // Last item
                        sendQuestionnaire()
                    } else {
                        currentItem++
                    }
                } else {
                    // When the page cannot continue, the device vibrates, the pager shakes and a
                    // short toast appears, and the page stays where it is.
                    vibrateDevice(this@QuestionnaireActivity)
                    this.shake()
                    Toast.makeText(
                        this@QuestionnaireActivity,
                        R.string.questionnaire_question_is_mandatory,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun sendQuestionnaire() {
        binding.progress = true
        viewModel.sendAnswers { success ->
            binding.progress = false
            // A failed Result goes to resolveNetworkError. A successful Result holding false shows
            // the submit error and keeps the activity open, so the user can press next again.
            success.exceptionOrNull()?.let { resolveNetworkError(it) }
            success.onSuccess { isSuccess ->
                if (isSuccess) {
                    showThankYouDialog(this) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else {
                    showMessageDialog(this, message = R.string.questionnaire_error_submitting_questions)
                }
            }
        }
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // The bottom padding is the system bottom inset plus dp16, which keeps the buttons clear
        // of the navigation bar.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            insets.systemBottom + dp16
        )
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
        binding.innerToolbar.apply {
            (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                if (insets.systemTop != 0) {
                    params.topMargin = insets.systemTop
                }
                this.layoutParams = params
            }
        }
    }

    override fun onBackPressed() {
        showActionDialog(
            this,
            R.string.questionnare_exit_title,
            R.string.questionnare_exit_warning,
            R.string.questionnare_exit_continue_action,
            R.string.questionnare_exit_exit_action
        ) {
            // Back never leaves at once. Only the negative reaction, the exit action, finishes
            // with RESULT_CANCELED, and any other reaction returns the user to the current page.
            if (it == DialogReaction.NEGATIVE) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    override fun onDestroy() {
        with(binding) {
            viewPager.unregisterOnPageChangeCallback(imageChangeCallback)
            // Both the image callback and the view model's page callback are removed from the
            // pager before the activity is destroyed.
            viewPager.unregisterOnPageChangeCallback(this@QuestionnaireActivity.viewModel.pageChangeCallback)
        }
        super.onDestroy()
    }
}
