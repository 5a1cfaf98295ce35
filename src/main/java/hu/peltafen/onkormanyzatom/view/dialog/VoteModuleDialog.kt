/*
 * Shows a full-screen dialog that asks the user to rate one menu module with a positive or
 * negative vote and sends that vote to a remote service. A button tap calls sendFeedback, which
 * fades in a progress bar, builds the request parameters and runs a blocking call on a background
 * coroutine. The outcome is wrapped in a Result and handed to onVoteResponse on the UI thread. On
 * some failures that handler shows a toast and restores the buttons; on success, or on the RPC
 * error code it singles out, it fades in a feedback panel and then closes the dialog. Coroutines
 * run under the dialog's own supervisor job, and onStop cancels them.
 */
package hu.peltafen.onkormanyzatom.view.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.VoteParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.databinding.DialogVoteModuleBinding
import hu.peltafen.onkormanyzatom.util.onUI
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.CoroutineContext

class VoteModuleDialog(context: Context, val module: MenuModule) : Dialog(context), CoroutineScope {
    /**
     * A SupervisorJob keeps one failed request from cancelling the whole scope.
     */
    private val job: CompletableJob = SupervisorJob()
    /**
     * Dispatchers.Default is used because execute() blocks; results return to the UI through onUI.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Default
    lateinit var binding: DialogVoteModuleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content view, so the binding's root becomes
        // the dialog's content.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_vote_module, null, false)
        setContentView(binding.root)
        binding.module = module

        // The window fills the screen and uses a color resource as its background.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.white_70)))
        setupViews()
    }

    override fun onStop() {
        // Only the children are cancelled, so the job stays active and a later vote from the same
        // dialog can still launch.
        job.cancelChildren()
        super.onStop()
    }

    private fun setupViews() {
        // The title format is filled in with the module's own text resource.
        binding.title.text = context.getString(R.string.vote_module_title, context.getString(module.text))
        binding.image.setImageResource(module.image)

        binding.info.setOnClickListener { openWebPage() }
        binding.positive.setOnClickListener { sendFeedback(true) }
        binding.negative.setOnClickListener { sendFeedback(false) }
    }

    private fun openWebPage() {
        val url = "https://www.vote-info.example"
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(url)
        intent.data = uri
        // Checks that some activity handles the view intent, so a toast is shown instead of
        // starting an activity that cannot be resolved.
        if (intent.resolveActivity(context.packageManager) != null)
            context.startActivity(intent)
        else
            Toast.makeText(context, R.string.error_message_cannot_open_url, Toast.LENGTH_LONG).show()
    }

    private fun sendFeedback(liked: Boolean) {
        // Both vote buttons are disabled here, before any request is made.
        showProgress(true)
        val rpcParams = VoteParams(module.id, liked)
        // The migz result supplies the hash sent with the call and the timestamp put into the RPC
        // envelope.
        rpcParams.migz()?.let {
            launch {
                // runCatching turns thrown errors, such as an IOException from the network, into a
                // failure result.
                kotlin.runCatching {
                    Executor.apiService
                        .voteModule(it.migzHash, rpcParams.toRpc("voteModule", it.timeStamp))
                        .execute()
                }
                    .onFailure { t -> onUI { onVoteResponse(Result.failure(t)) } }
                    .onSuccess { response ->
                        when {
                            // A non-2xx HTTP status becomes an HttpException, which onVoteResponse
                            // reports with the generic failed-request toast.
                            response.isSuccessful.not() -> onUI { onVoteResponse(Result.failure(HttpException(response))) }
                            // An HTTP success can still carry an RPC error; only a body flagged
                            // successful yields the boolean result.
                            response.body()!!.isSuccessful -> onUI {
                                onVoteResponse(Result.success(response.body()!!.result!!))
                            }
                            else -> onUI { onVoteResponse(Result.failure(RpcException(response.body()!!))) }
                        }
                    }
            }
        }
    }

    private fun onVoteResponse(resultBox: Result<Boolean>) {
        resultBox.onFailure { e ->
            when (e) {
                is IOException -> showToast(R.string.error_no_connection)
                is RpcException -> run {
                    // Only code -32000 shows the already-voted feedback; any other RPC code shows
                    // no message.
                    if (e.code == -32000) showFeedBack(false)
                }
                else -> showToast(R.string.error_failed_request)
            }
            // Runs after every failure to re-enable the buttons and show the vote row again.
            showProgress(false)
        }
        resultBox.onSuccess { response ->
            showFeedBack(response)
        }
    }

    private fun showToast(@StringRes res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }

    private fun showProgress(show: Boolean) {
        binding.positive.isEnabled = !show
        binding.negative.isEnabled = !show
        // Runs 0 to 1 when showing and 1 to 0 when hiding; at a value of 0.4 the vote row has
        // alpha 0.6 and the progress bar 0.4.
        val animator = ValueAnimator.ofFloat(if (show) 0f else 1f, if (show) 1f else 0f)
        animator.duration = 150L
        animator.addUpdateListener { anim ->
            binding.voteActionContainer.alpha = 1f - (anim.animatedValue as Float)
            binding.progressBar.alpha = anim.animatedValue as Float
        }
        animator.start()
    }

    private fun showFeedBack(isVoteLegit: Boolean) {
        // When the vote counts, the feedback text from the layout is left unchanged.
        if (isVoteLegit.not()) binding.feedback.setText(R.string.vote_module_you_already_voted)
        // Back presses and outside taps cannot close the dialog while the feedback panel is shown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Fades in over 300 ms, then dismisses the dialog 1000 ms after the fade ends, about 1.3 s
        // in all.
        binding.feedbackContainer
            .animate()
            .alpha(1f)
            .setDuration(300)
            .withStartAction { binding.feedbackContainer.visibility = View.VISIBLE }
            .withEndAction { run { Handler().postDelayed({ run { dismiss() } }, 1000) } }
            .start()
    }
}
