/*
 * Provides the fragment counterpart to BaseActivity. The data-binding layout is inflated once per
 * fragment instance and reused when the view is recreated. The host's cached window insets are
 * replayed onto the new view, and the fragment reports itself to the host on each resume.
 * Navigation and dialog calls are forwarded to the host activity; parentActivity requires that
 * host to be a BaseActivity.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog

abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    val dp16 by lazy { resources.getDimensionPixelSize(R.dimen.dp_16) }
    /**
     * This is a hard cast that throws ClassCastException when the host is not a BaseActivity.
     * replaceFragment and addFragment use as? instead and simply do nothing in that case.
     */
    val parentActivity
        get() = activity as BaseActivity<*>
    lateinit var binding: B

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fragment can be recreated, so don't inflate a new view from XML if we already have one.
        if (!::binding.isInitialized) {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        }
        // The owner is set on every call because each new view gets a new viewLifecycleOwner.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun getDefaultViewModelProviderFactory() = ViewModelProvider.NewInstanceFactory()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setInsetsListener()
        // The host may have received its insets before this view was attached, so the cached value
        // is pushed through the listener. Nothing is replayed while it is null.
        parentActivity.insets?.also { ViewCompat.onApplyWindowInsets(binding.root, it) }
    }

    private fun setInsetsListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            insets
        }
    }

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {}

    override fun onResume() {
        super.onResume()
        // Every resume reports this fragment to the host as the one on top.
        parentActivity.onNewFragmentOnTop(this)
    }

    override fun onDestroyView() {
        binding.unbind()
        binding.lifecycleOwner = null
        super.onDestroyView()
    }

    /**
     * Routing through the activity means BaseActivity's canGoBack check applies. The result is
     * null when the fragment is detached.
     */
    fun onBackPressed() = activity?.onBackPressed()

    /**
     * Returning false makes BaseActivity ignore back presses while this fragment is in the
     * container.
     */
    open fun canGoBack() = true

    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.replaceFragment(fragment, tag, addToBackStack)
    }

    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        (activity as? BaseActivity<*>)?.addFragment(fragment, tag, addToBackStack)
    }

    open fun showSessionEndedDialog() {
        showMessageDialog(requireActivity(), R.string.session_ended_title, R.string.session_ended_message)
    }

    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        showNetworkErrorDialog(requireActivity(), t, listener)
    }
}
