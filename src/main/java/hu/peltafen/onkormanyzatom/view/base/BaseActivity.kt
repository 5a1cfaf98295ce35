/*
 * Provides a base activity built on data binding. It draws behind a transparent status bar, keeps
 * the latest window insets so fragments can replay them, and hosts fragments in the container
 * named by fragmentContainerId. The binding is created the first time onCreate reads it, which
 * also sets the content view. Back presses go through the current fragment's canGoBack check, and
 * activity results are forwarded to that fragment.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNetworkErrorDialog

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {

    open val dp16 by lazy { resources.getDimensionPixelSize(R.dimen.dp_16) }
    /**
     * The lazy getter calls setContentView on first read, so the content view is set only when
     * onCreate first touches binding. Later reads return the same instance.
     */
    val binding by lazy { DataBindingUtil.setContentView<B>(this, getLayoutResId()) }
    /**
     * Holds the last insets seen by the root listener and is null until the first dispatch.
     * BaseFragment.onViewCreated replays this value onto fragment views.
     */
    var insets: WindowInsetsCompat? = null

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * A value of 0 means no container: addFragment and replaceFragment then do nothing, and
     * currentFragment looks up id 0.
     */
    @get:IdRes
    open val fragmentContainerId: Int
        get() = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags are applied before super.onCreate and before the binding sets the
        // content view.
        setWindowFlags()
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setInsetsListener()
    }

    private fun setWindowFlags() {
        window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setInsetsListener() {
        // The subclass hook runs before the field is updated, so inside onWindowInsetChanged the
        // insets field still holds the previous value. The insets are returned unconsumed so child
        // views also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            onWindowInsetChanged(insets)
            this.insets = insets
            insets
        }
    }

    open fun onWindowInsetChanged(insets: WindowInsetsCompat) {}

    /**
     * With NewInstanceFactory, ViewModels are built through their no-argument constructors.
     */
    override fun getDefaultViewModelProviderFactory() = ViewModelProvider.NewInstanceFactory()

    override fun onDestroy() {
        binding.unbind()
        super.onDestroy()
        binding.lifecycleOwner = null
    }

    /**
     * With force true, the fragment check is skipped and AppCompatActivity's back handling runs
     * directly. With force false, the call goes through the override below.
     */
    open fun onBackPressed(force: Boolean) {
        if (force)
            super.onBackPressed()
        else
            this.onBackPressed()
    }

    /**
     * If the fragment in the container is a BaseFragment whose canGoBack returns false, the press
     * is swallowed. Any other fragment, or no fragment at all, gets the default back behaviour.
     */
    override fun onBackPressed() {
        currentFragment.let { currentFragment ->
            if (currentFragment is BaseFragment<*>) {
                if (currentFragment.canGoBack())
                    super.onBackPressed()
            } else
                super.onBackPressed()
        }
    }

    open fun onNewFragmentOnTop(fragment: BaseFragment<*>) {}

    fun getFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    open val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainerId)

    /**
     * Adding keeps the fragments already in the container beneath the new one. The back stack
     * entry is named by tag, which may be null.
     */
    open fun addFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (fragmentContainerId != 0) {
            supportFragmentManager.beginTransaction()
                .run {
                    // Extras are applied before add because setCustomAnimations only affects
                    // operations added after it in the transaction.
                    addTransactionExtras(fragment, this)
                    add(fragmentContainerId, fragment, tag)
                }
                .run {
                    if (addToBackStack)
                        addToBackStack(tag)
                    else
                        disallowAddToBackStack()
                }
                .commit()
        }
    }

    /**
     * Unlike addFragment, this removes the fragments currently in the container before adding the
     * new one.
     */
    open fun replaceFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = true) {
        if (fragmentContainerId != 0) {
            supportFragmentManager.beginTransaction()
                .run {
                    addTransactionExtras(fragment, this)
                    replace(fragmentContainerId, fragment, tag)
                }
                .run {
                    if (addToBackStack)
                        addToBackStack(tag)
                    else
                        disallowAddToBackStack()
                }
                .commit()
        }
    }

    /**
     * By default the new fragment slides in from the right and the old one out to the left, and
     * popping reverses this. Subclasses can override the animation per fragment.
     */
    open fun addTransactionExtras(fragment: Fragment, transaction: FragmentTransaction) =
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the default dispatch, the result is also passed to the fragment currently in the
        // container, if there is one.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    open fun hideSystemUI() {
        // Hides both bars in sticky immersive mode while keeping content laid out behind where
        // they were.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    @Suppress("DEPRECATION")
    open fun showSystemUI() {
        // Only layout flags are kept, so the bars reappear but content stays laid out underneath
        // them.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    open fun showSessionEndedDialog() {
        showMessageDialog(this, R.string.session_ended_title, R.string.session_ended_message)
    }

    /**
     * The activity is passed as context, and listener is handed on unchanged to the dialog helper.
     */
    open fun resolveNetworkError(t: Throwable, listener: (() -> Unit)? = null) {
        showNetworkErrorDialog(this, t, listener)
    }
}
