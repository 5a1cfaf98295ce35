/*
 * Shows a full-screen dialog that cannot be cancelled. After a two-second pause it runs a
 * benchmark sized to the window, saves whether premium mode is on, and swaps the waiting animation
 * for the result. onCreate inflates the binding, wires the next button and starts the benchmark.
 * The benchmark calls back into onBenchmarkResponse, which sets the flag, animates the texts and
 * runs a fade. Only the next button closes the dialog.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.databinding.DialogBenchmarkBinding
import hu.peltafen.onkormanyzatom.util.BenchmarkResult
import hu.peltafen.onkormanyzatom.util.animateText
import hu.peltafen.onkormanyzatom.util.isHighPerformingDevice
import hu.peltafen.onkormanyzatom.util.startBenchmark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BenchmarkDialog(context: Context) : Dialog(context) {

    /**
     * Set in onCreate. The callback and dismiss both read it, so they depend on onCreate having
     * run first.
     */
    lateinit var binding: DialogBenchmarkBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside taps are both ignored, leaving the next button as the only way
        // to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        binding = DataBindingUtil.inflate(this.layoutInflater, R.layout.dialog_benchmark, null, false)
        setContentView(binding.root)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))

        setupViews()
        startBenchmark()
    }

    private fun setupViews() {
        binding.next.setOnClickListener {
            dismiss()
        }
    }

    private fun startBenchmark() {
        // Holds the display size in pixels, or null when the window, manager or display is
        // missing, which selects the fallback branch below.
        val dimensions = window?.windowManager?.defaultDisplay?.run {
            val displayMetrics = DisplayMetrics()
            getMetrics(displayMetrics)
            Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }

        CoroutineScope(Dispatchers.Main).launch {
            // Suspends on the main dispatcher without blocking it, so the dialog stays drawn and
            // responsive during the pause.
            delay(2000)

            if (dimensions != null) {
                startBenchmark(dimensions.width, dimensions.height, ::onBenchmarkResponse)
            } else {
                // Falls back to the benchmark's default dimensions
                startBenchmark { onBenchmarkResponse(it) }
            }
        }
    }

    private fun onBenchmarkResponse(result: BenchmarkResult) {
        // Premium needs both checks to pass. When result.isPremium is false,
        // isHighPerformingDevice is not called at all.
        val isPremium = if (result.isPremium) {
            isHighPerformingDevice(context)
        } else false

        DashboardPreferences.setIsPremiumEnabled(context, isPremium)

        if (isPremium) {
            binding.title.animateText(context.getString(R.string.benchmark_premium_enabled))
            binding.message.animateText(context.getString(R.string.benchmark_premium_message))
        } else {
            binding.title.animateText(context.getString(R.string.benchmark_premium_disabled))
            binding.message.animateText(context.getString(R.string.benchmark_premium_disabled_message))
        }

        // Runs from 1 to 0 over 300 ms, crossfading the benchmark animation out and the next
        // button in. At 0.25, the benchmark animation has alpha 0.25 and the button has alpha
        // 0.75.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 300

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) = Unit

            override fun onAnimationEnd(p0: Animator?) {
                binding.benchmarkAnimation.clearAnimation()
            }

            override fun onAnimationCancel(p0: Animator?) = Unit

            override fun onAnimationStart(p0: Animator?) = Unit
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) = Unit

            override fun onAnimationEnd(p0: Animator?) {
            }

            override fun onAnimationCancel(p0: Animator?) = Unit

            // The premium animation starts playing together with the fade, but only in the premium
            // case.
            override fun onAnimationStart(p0: Animator?) {
                if (isPremium) binding.premiumAnimation.playAnimation()
                else binding.premiumAnimation.clearAnimation()
            }
        })

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.benchmarkAnimation.alpha = value

            // The premium view only fades in when premium is enabled; otherwise its alpha is left
            // unchanged.
            if (isPremium) binding.premiumAnimation.alpha = 1 - value
            binding.next.alpha = 1 - value
        }

        animator.start()
    }

    /**
     * Stops the premium animation before the window is removed.
     */
    override fun dismiss() {
        binding.premiumAnimation.clearAnimation()
        super.dismiss()
    }
}
