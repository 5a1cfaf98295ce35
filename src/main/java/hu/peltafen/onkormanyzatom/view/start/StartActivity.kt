/*
 * Runs the start-up flow before login. Once the activity is started, it waits for data migration
 * on the IO dispatcher, then updates pinned dashboard modules and sends an app-open statistic. If
 * no premium flag is stored, it shows a benchmark dialog first and defers routing until the dialog
 * is dismissed. Routing forwards to MainActivity when the launching intent has a "type" extra or a
 * user is stored; otherwise, on a fresh start, it adds the splash fragment or the login fragment.
 * Each fragment that reaches the top sets the toolbar title and which toolbar is visible.
 */
package hu.peltafen.onkormanyzatom.view.start

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.service.Stat
import hu.peltafen.onkormanyzatom.databinding.ActivityStartBinding
import hu.peltafen.onkormanyzatom.util.Migration
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.util.animateText
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.accept_statements.AcceptStatementsFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.dialog.showBenchmarkDialog
import hu.peltafen.onkormanyzatom.view.forgot_password.ForgotPasswordFragment
import hu.peltafen.onkormanyzatom.view.login.LoginFragment
import hu.peltafen.onkormanyzatom.view.main.MainActivity
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage1Fragment
import hu.peltafen.onkormanyzatom.view.registration.RegistrationPage2Fragment
import hu.peltafen.onkormanyzatom.view.splash.SplashFragment
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

@Suppress("MemberVisibilityCanBePrivate")
open class StartActivity : BaseActivity<ActivityStartBinding>(), SplashContainer {
  override fun getLayoutResId(): Int = R.layout.activity_start
  override val fragmentContainerId: Int
    get() = R.id.fragment_container

  /**
   * Read once from the launching intent on first access and false when absent, so the splash is
   * shown unless the caller sets SKIP_SPLASH to true.
   */
  protected val skipSplash: Boolean by lazy {
    intent.getBooleanExtra(SKIP_SPLASH, false)
  }

  /**
   * Places the toolbar container below the system bars with dp16 of extra space; for example, a
   * top inset of 24 gives a top margin of 24 + dp16.
   */
  override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
    insets.getInsets(WindowInsetsCompat.Type.ime())

    // When the system bar reports no top inset, the current top margin is kept.
    val top = if (insets.getInsets(WindowInsetsCompat.Type.systemBars()).top != 0) {
      insets.getInsets(WindowInsetsCompat.Type.systemBars()).top.plus(dp16)
    } else {
      (binding.toolbarContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    // Reassigning layoutParams, rather than only mutating them, makes the view apply the changed
    // margin.
    binding.toolbarContainer.layoutParams = (binding.toolbarContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
      topMargin = top
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The whole sequence runs in the lifecycle scope and waits until the activity is started.
    lifecycleScope.launchWhenStarted {
      // join() suspends until migration completes, so the preference and user checks below see
      // migrated data.
      async(Dispatchers.IO) {
        // migrate checks both the data and the web-service version itself.
        Migration.migrate(this@StartActivity)
      }.join()

      DashboardPreferences.addMorePinnedModulesIfNeeded(this@StartActivity)

      // Not awaited: the statistic is sent concurrently and nothing below depends on its result.
      async(Dispatchers.Default) { Stat.sendStat(Stat.Type.APP_OPEN) }

      // Null means the premium setting was never stored; in that case the same routing and view
      // setup run only when the dialog is dismissed.
      if (DashboardPreferences.getIsPremiumEnabled(this@StartActivity) == null) {
        showBenchmarkDialog(this@StartActivity).apply {
          setOnDismissListener {
            // An incoming "type" extra wins over a stored user. Starter fragments are added only
            // when neither opens MainActivity and no fragment state was restored.
            if (!handleIntent() && !handleUser() && savedInstanceState == null) {
              addStarterFragments()
            }
            setupViews()
          }
        }.show()
      } else {
        // Same routing as the dismiss listener, taken directly when the premium setting already
        // exists.
        if (!handleIntent() && !handleUser() && savedInstanceState == null) {
          addStarterFragments()
        }
        setupViews()
      }
    }
  }

  private fun setupViews() {
    // Acts only when the back stack has entries, so on the root fragment the button does nothing.
    binding.back.setOnClickListener {
      if (supportFragmentManager.backStackEntryCount > 0)
        onBackPressed()
    }
  }

  /**
   * The incoming extras are added after start_splash, so an incoming start_splash value replaces
   * it. Finishing this activity and returning true makes onCreate skip the starter fragments.
   */
  private fun handleIntent(): Boolean {
    return if (intent?.hasExtra("type") == true) {
      Intent(this, MainActivity::class.java)
          .putExtra("start_splash", true)
          .putExtras(intent)
          .let {
            startActivity(it)
          }
      finish()
      true
    } else {
      false
    }
  }

  /**
   * Same forward as handleIntent but without passing extras, taken when UserDBHelper reports
   * stored user data.
   */
  private fun handleUser(): Boolean {
    return if (UserDBHelper.hasUserData) {
      Intent(this, MainActivity::class.java)
          .putExtra("start_splash", true)
          .also {
            startActivity(it)
          }
      finish()
      true
    } else {
      false
    }
  }

  /**
   * With skipSplash, login goes straight into the main container and the splash container is
   * removed. Otherwise SplashFragment goes into its own container, leaving the main one for
   * addUnderlyingFragment.
   */
  protected open fun addStarterFragments() {
    if (skipSplash) {
      replaceFragment(LoginFragment.newInstance(), "LoginFragment", false)
      binding.splashContainer.remove()
    } else {
      supportFragmentManager.commit {
        add(R.id.splash_container, SplashFragment.newInstance(), "SplashFragment")
        disallowAddToBackStack()
      }
    }
  }

  /**
   * Puts login beneath the splash through the fade-animated replace below, with no back-stack
   * entry.
   */
  override fun addUnderlyingFragment() {
    replaceFragment(LoginFragment.newInstance(), "LoginFragment", false)
  }

  override fun removeSplashContainer() {
    binding.splashContainer.visibility = View.GONE
    binding.splashContainer.remove()
  }

  /**
   * Login shows the login toolbar with no back button; every other matched fragment shows the
   * plain toolbar. A registrationMode other than 0 or 1 and any unlisted statementType leave the
   * toolbar unchanged.
   */
  override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
    if (fragment is LoginFragment) {
      animateToolbar(getString(R.string.login_title), false)
    } else if (fragment is ForgotPasswordFragment) {
      animateToolbar(getString(R.string.forgot_pass_title))
    } else if (fragment is RegistrationPage1Fragment) {
      animateToolbar(getString(R.string.registration_title_1))
    } else if (fragment is RegistrationPage2Fragment) {
      animateToolbar(getString(R.string.registration_title_2))
    } else if (fragment is AcceptStatementsFragment) {
      when {
        fragment.registrationMode == 0 -> {
          animateToolbar(getString(R.string.registration_title_2))
        }
        fragment.registrationMode == 1 -> {
          animateToolbar(getString(R.string.statements_facebook_reg_title))
        }
      }
    } else if (fragment is StatementDetailFragment) {
      when (fragment.statementType) {
        "privacy" -> {
          animateToolbar(getString(R.string.statement_detail_privacy_title))
        }
        "accessibility" -> {
          animateToolbar(getString(R.string.statement_detail_accessibility_title))
        }
        "terms" -> {
          animateToolbar(getString(R.string.statement_detail_terms_title))
        }
        "ecardpolicy" -> {
          animateToolbar(getString(R.string.statement_detail_ecary_privacy_title))
        }
      }
    }
  }

  /**
   * true fades the plain toolbar in and the login toolbar out; false does the reverse. The title
   * is animated in both cases.
   */
  private fun animateToolbar(title: String, backButton: Boolean = true) {
    binding.title.animateText(title)

    binding.loginToolbar.animateAlphaTo(if (backButton) 0.0f else 1.0f)
    binding.toolbar.animateAlphaTo(if (backButton) 1.0f else 0.0f)
  }

  /**
   * Only splash and login replacements get the fade animation and are handled here; all other
   * fragments go through the base implementation.
   */
  override fun replaceFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
    if (fragment is SplashFragment || fragment is LoginFragment) {
      supportFragmentManager.beginTransaction()
          .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
          .replace(fragmentContainerId, fragment, tag)
          .apply {
            if (addToBackStack) {
              addToBackStack(tag)
            } else {
              disallowAddToBackStack()
            }
          }.commit()
    } else {
      super.replaceFragment(fragment, tag, addToBackStack)
    }
  }

  companion object {
    /**
     * Boolean extra key read by skipSplash.
     */
    const val SKIP_SPLASH = "skip_splash"
  }
}
