/*
 * Loads a URL from the fragment arguments into a WebView, fades the progress bar out once loading
 * reports complete, and takes back presses by stepping back through the WebView history until none
 * is left. newInstance writes the title and URL into the arguments that title and onViewCreated
 * read later.
 */
package hu.peltafen.onkormanyzatom.view.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.os.bundleOf
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentWebBinding
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.base.BaseFragment

/**
 * Shows the given url in a WebView; the title goes to the toolbar.
 */
class WebFragment : BaseFragment<FragmentWebBinding>() {

    /**
     * Read on first access and then cached; a missing title gives an empty string, but missing
     * arguments make requireArguments throw.
     */
    val title: String by lazy { requireArguments().getString(TITLE, "") }

    override fun getLayoutResId(): Int = R.layout.fragment_web

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The bar fades to alpha 0 rather than being removed.
                    if (newProgress == 100) progressBar.animateAlphaTo(0.0f)
                }
            }
            // Set after the chrome client is in place; getString gives null if no URL argument
            // exists.
            url = requireArguments().getString(URL)
        }
    }

    /**
     * Steps back in the page history first; the toolbar back button skips this (MainActivity).
     */
    override fun canGoBack(): Boolean {
        // Returning false tells the caller the press was used here; true lets it carry on.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }
    }

    override fun onDestroyView() {
        // Releases the WebView when its view goes, before the base class runs its own teardown.
        binding.webView.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val TITLE = "title"
        private const val URL = "url"

        const val TAG = "WebFragment"

        /**
         * The keys are private, so this factory is the only code here that writes the arguments
         * title and onViewCreated read.
         */
        fun newInstance(title: String, url: String): WebFragment {
            return WebFragment().apply {
                arguments = bundleOf(TITLE to title, URL to url)
            }
        }
    }
}
