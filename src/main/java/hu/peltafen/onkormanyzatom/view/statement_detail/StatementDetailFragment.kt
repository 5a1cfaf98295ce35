/*
 * Shows one of four statement pages in a WebView, chosen by a type string that newInstance stores
 * in the arguments. On view creation the type builds the address handed to the binding, and a
 * progress callback fades the page in once loading completes. Back presses first walk back through
 * the page's own history.
 */
package hu.peltafen.onkormanyzatom.view.statement_detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.annotation.StringDef
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.databinding.FragmentStatementDetailBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

class StatementDetailFragment : BaseFragment<FragmentStatementDetailBinding>() {

    /**
     * Limits type strings to the four constants in the companion object.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(TERMS_OF_USE, PRIVACY_POLICY, E_CARD_POLICY, ACCESSIBILITY)
    annotation class StatementType
    /**
     * Read once, on first access; a missing argument falls back to TERMS_OF_USE.
     */
    @get:StatementType
    val statementType by lazy { requireArguments().getString(TYPE, TERMS_OF_USE)!! }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_statement_detail
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.webView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Lifts the page above the system bars: a 48 px bottom inset gives a 48 px margin.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.url = Executor.url("https://portal.example/$statementType/ffffff", "$statementType/ffffff")
        setupViews()
    }

    /**
     * Returns false after stepping the web view back one page, meaning the press was used; true
     * only when no page history is left.
     */
    override fun canGoBack(): Boolean {
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }
    }

    private fun setupViews() = with(binding) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Fires only at full load; earlier progress values leave the progress bar visible
                // and the page faded.
                if (newProgress == 100) {
                    progressBar.animateAlphaTo(0.0f)
                    webView.animateAlphaTo(1.0f)
                }
            }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // Destroys the WebView along with the fragment's view so it does not outlive it.
            webView.destroy()
        }
        super.onDestroyView()
    }

    companion object {
        private const val TYPE = "statement_type"

        const val TAG = "StatementDetailFragment"
        const val TERMS_OF_USE = "terms"
        const val PRIVACY_POLICY = "privacy"
        const val E_CARD_POLICY = "ecardpolicy"
        const val ACCESSIBILITY = "accessibility"

        fun newInstance(
            @StatementType type: String
        ) : StatementDetailFragment {
            return StatementDetailFragment().apply {
                arguments = bundleOf(TYPE to type)
            }
        }
    }
}
