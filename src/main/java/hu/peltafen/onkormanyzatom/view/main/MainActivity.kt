/*
 * Hosts the app's main screen: a toolbar above a fragment container, plus a separate splash
 * container that can hold a splash fragment first. On a fresh start the activity either adds the
 * splash fragment or goes straight to the dashboard and routes the launching intent. Intents with
 * a "type" extra are routed 500 ms later to the matching list or detail screen, clearing the back
 * stack first. Whenever a fragment comes on top, the toolbar title, the
 * back-button/municipality-logo pair and an optional extra icon are updated. These changes are
 * faded with alpha animators when the premium flag is true and switched at once otherwise, and
 * municipalityLogoShown carries the logo state from one call to the next.
 */
package hu.peltafen.onkormanyzatom.view.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.radio.RadioHandler
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.databinding.ActivityMainBinding
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraOwner
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.dashboard.DashboardFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.edit_profile.EditProfileFragment
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.information.SubInformationFragment
import hu.peltafen.onkormanyzatom.view.lunch_deposit.LunchDepositFragment
import hu.peltafen.onkormanyzatom.view.notification_settings.NotificationSettingsFragment
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.pdf.PdfFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.profile.ProfileFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment
import hu.peltafen.onkormanyzatom.view.splash.SplashFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.statement_detail.StatementDetailFragment
import hu.peltafen.onkormanyzatom.view.statements_settings.StatementsSettingsFragment
import hu.peltafen.onkormanyzatom.view.system_settings.SystemSettingsFragment
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment

/**
 * Implements ToolbarExtraOwner, SplashContainer and RadioOwner, so fragments can change the
 * toolbar icon, have the splash removed, and reach the shared radio handler. The class is open,
 * with protected hooks that subclasses can override to change view setup and toolbar animation.
 */
open class MainActivity : BaseActivity<ActivityMainBinding>(), ToolbarExtraOwner, SplashContainer, RadioOwner {

    /**
     * Points BaseActivity at the main fragment container, not the splash container.
     */
    override val fragmentContainerId: Int
        get() = R.id.fragment_container

    override fun getLayoutResId() = R.layout.activity_main

    /**
     * Records whether the logo, rather than the back button, is the current toolbar state. It
     * starts true. animateToolbar compares against it to decide whether a fade is needed, and
     * overwrites it at the end of every call.
     */
    protected var municipalityLogoShown = true

    /**
     * Built on first access, which comes through getRadioHandler or the reference in onCreate.
     */
    private val radio: RadioHandler by lazy { RadioHandler(this) }

    /**
     * Keeps the toolbar below the system bars by using the inset as its top margin.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Adds the inset to dp16. For example, a 63 px top inset with dp16 at 42 gives a 105 px
        // margin.
        params.topMargin = systemBarInsets.top + dp16
        // Assigning layoutParams back is what makes the changed margin take effect on the next
        // layout.
        binding.toolbar.layoutParams = params
    }

    // region LIFECYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered recursively, so child fragments nested in fragments are also reported. It is
        // unregistered in onDestroy.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, true)
        // Only a fresh launch adds the starting fragments. After recreation the fragment manager
        // restores them, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            addStarterFragments()
        } else {
            // Restored fragments are kept as they are, and the old intent is not handled again.
            if (supportFragmentManager.findFragmentByTag("SplashFragment") == null) {
                binding.splashContainer.remove()
            }
        }
        // Runs in both branches, because click listeners are not part of the saved state.
        setupViews()

        if ("kispest" == "oroszlany") {
            // Creates the radio handler only for the oroszlany build
            radio
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only a PdfFragment on top reacts. Its toolbar shows in portrait and is hidden in any
        // other orientation, while other screens keep their current toolbar visibility.
        if (currentFragment is PdfFragment) {
            binding.toolbar.visibility = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE
        }
    }

    /**
     * Open so subclasses can extend the view setup. The dashboard title is the starting toolbar
     * text.
     */
    protected open fun setupViews() {
        binding.title = getString(R.string.dashboard_title)

        binding.back.setOnClickListener {
            // The back button does nothing on an empty back stack, such as on the root dashboard.
            // The flag passed on is true only when a WebFragment is on top.
            if (supportFragmentManager.run { backStackEntryCount > 0 }) {
                onBackPressed(currentFragment is WebFragment)
            }
        }

        // Forwards a tap on the extra icon to the fragment on top when it is a
        // ToolbarExtraProvider; otherwise the tap is ignored.
        binding.toolbarExtra.setOnClickListener {
            (currentFragment as? ToolbarExtraProvider)?.onExtraClick()
        }
    }

    private fun addStarterFragments() {
        // When START_SPLASH is set, the dashboard and intent routing are left to
        // addUnderlyingFragment and removeSplashContainer.
        if (intent.getBooleanExtra(START_SPLASH, false)) {
            // The "SplashFragment" tag is what onCreate looks for after recreation.
            // disallowAddToBackStack keeps the splash out of the back stack, so back navigation
            // cannot return to it.
            supportFragmentManager.beginTransaction()
                .add(R.id.splash_container, SplashFragment.newInstance(), "SplashFragment")
                .disallowAddToBackStack()
                .commit()
        } else {
            binding.splashContainer.remove()
            // The dashboard goes in first, so any screen opened by the intent is placed over it.
            replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
            handleIntent()
        }
    }

    /**
     * SplashContainer hook that fills the main container with the dashboard while the splash
     * container still exists.
     */
    override fun addUnderlyingFragment() {
        replaceFragment(DashboardFragment.newInstance(), "DashboardFragment", false)
    }

    /**
     * The splash container is hidden and removed before the intent is routed, so a notification
     * target opens only once the splash is gone.
     */
    override fun removeSplashContainer() {
        binding.splashContainer.visibility = View.GONE
        binding.splashContainer.remove()
        handleIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Must come before handleIntent, which reads the activity's intent property rather than
        // this parameter. Without it, the old launch intent would be routed again.
        setIntent(intent)

        handleIntent()
    }

    private fun handleIntent() {
        // Nothing happens when the "type" extra is missing. Otherwise the routing is posted to run
        // 500 ms later on this thread's looper, so currentFragment is read at that moment and not
        // at the call.
        intent?.getStringExtra("type")?.let { type ->
            Handler().postDelayed({
                // Copied to a local so that the type checks below can smart-cast a stable value.
                val currentFragment = currentFragment
                when (type) {
                    "Questionnaire" -> {
                        val idString = intent.getStringExtra("id")
                        // A missing or non-numeric id, such as "12a", abandons the routing and
                        // leaves the screen unchanged, while "42" opens questionnaire 42. The
                        // News, Event and Problem branches follow the same pattern.
                        val questionnaireId = idString?.toLongOrNull() ?: return@postDelayed
                        // When the target list is already on top, it opens the detail itself
                        // instead of a second copy being stacked.
                        if (currentFragment is QuestionnairesFragment) {
                            currentFragment.openDetail(questionnaireId)
                        } else {
                            // The back-stack pop is queued ahead of the replace below, unless the
                            // state is saved, in which case it waits until the activity is resumed.
                            clearBackStack()
                            replaceFragment(
                                QuestionnairesFragment.newInstance(questionnaireId)
                            )
                        }
                    }
                    "News" -> {
                        val idString = intent.getStringExtra("id")
                        val articleId = idString?.toLongOrNull() ?: return@postDelayed
                        if (currentFragment is ArticlesFragment) {
                            currentFragment.getDetailById(articleId)
                        } else {
                            clearBackStack()
                            replaceFragment(ArticlesFragment.newInstance(articleId))
                        }
                    }
                    "Event" -> {
                        val idString = intent.getStringExtra("id")
                        val eventId = idString?.toLongOrNull() ?: return@postDelayed
                        if (currentFragment is EventsFragment) {
                            currentFragment.getDetailById(eventId)
                        } else {
                            clearBackStack()
                            replaceFragment(EventsFragment.newInstance(eventId))
                        }
                    }
                    "Radio" -> {
                        // Radio needs no id. If the radio screen is already on top, nothing
                        // changes.
                        if (currentFragment !is RadioFragment) {
                            clearBackStack()
                            replaceFragment(RadioFragment.newInstance())
                        }
                    }
                    "Problem" -> {
                        val idString = intent.getStringExtra("id")
                        val problemId = idString?.toLongOrNull() ?: return@postDelayed
                        if (currentFragment is ProblemsFragment) {
                            currentFragment.openDetail(problemId)
                        } else {
                            clearBackStack()
                            replaceFragment(ProblemsFragment.newInstance(problemId))
                        }
                    }
                    else -> {
                        // Any other notification type opens the notifications list
                        if (currentFragment is NotificationsFragment) {
                            // The notifications list already on top is refreshed in place.
                            currentFragment.reload()
                        } else {
                            clearBackStack()
                            replaceFragment(NotificationsFragment.newInstance())
                        }
                    }
                }
            }, 500)
        }
    }

    /**
     * Called for every fragment that comes on top, except the splash, which leaves the toolbar
     * untouched.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        if (fragment is SplashFragment) return

        // The extra icon is handled before the title. Fragment types not listed below keep the
        // previous title.
        handleToolbarExtra(fragment as? ToolbarExtraProvider)

        // Only the dashboard passes true, so it is the only screen that shows the logo in place of
        // the back button.
        when (fragment) {
            is DashboardFragment -> animateToolbar(getString(R.string.dashboard_title), true)
            is SelectModuleFragment -> animateToolbar(getString(R.string.select_module_title))
            is NotificationsFragment -> animateToolbar(getString(R.string.notifications_title))
            is ArticlesFragment -> animateToolbar(getString(R.string.articles_title))
            is ArticleCategoryFilterFragment -> animateToolbar(getString(R.string.article_categories_title))
            is PublicationsFragment -> animateToolbar(getString(R.string.publications_title))
            is EventsFragment -> animateToolbar(getString(R.string.events_title))
            is InformationFragment -> animateToolbar(getString(R.string.informations_title))
            is SubInformationFragment -> animateToolbar(fragment.title)
            is QuestionnairesFragment -> animateToolbar(getString(R.string.questionnaires_title))
            is SmartMapFragment, is SmartMapFilterFragment, is SmartMapClusterFragment ->
                animateToolbar(getString(R.string.smart_map_title))
            is ProblemsFragment -> animateToolbar(getString(R.string.problems_title))
            is SettingsFragment -> animateToolbar(getString(R.string.settings_title))
            is ProfileFragment -> animateToolbar(getString(R.string.profile_title))
            is EditProfileFragment -> animateToolbar(getString(R.string.edit_profile_title))
            is NotificationSettingsFragment -> animateToolbar(getString(R.string.notification_settings_title))
            is StatementsSettingsFragment -> animateToolbar(getString(R.string.statements_settings_title))
            is SystemSettingsFragment -> animateToolbar(getString(R.string.system_settings_title))
            is YoutubeFragment -> animateToolbar(getString(R.string.youtube_title))
            is LunchDepositFragment -> animateToolbar(getString(R.string.lunch_deposit_title))
            is RadioFragment -> animateToolbar(getString(R.string.radio_title))
            is GalleriesFragment -> animateToolbar(getString(R.string.galleries_title))
            is WebFragment -> animateToolbar(fragment.title)
            is PdfFragment -> animateToolbar(fragment.title)
            is StatementDetailFragment -> {
                // An unrecognised statement type sets no title, so the previous title stays.
                when (fragment.statementType) {
                    "privacy" -> animateToolbar(getString(R.string.statement_detail_privacy_title))
                    "accessibility" -> animateToolbar(getString(R.string.statement_detail_accessibility_title))
                    "terms" -> animateToolbar(getString(R.string.statement_detail_terms_title))
                    "ecardpolicy" -> animateToolbar(getString(R.string.statement_detail_ecary_privacy_title))
                }
            }
        }
    }

    /**
     * A null provider, or one with a null icon, is treated as having no icon. With premium on
     * there are three paths. If the icon is already visible, it fades out and back in while the
     * drawable is swapped. If it is hidden, it is shown and faded in. If there is no icon, it
     * fades out and is then hidden and cleared. Without premium, the same end states are set
     * immediately and alpha is not touched.
     */
    private fun handleToolbarExtra(provider: ToolbarExtraProvider?) {
        if (provider?.extraIcon != null) {
            // Comparing with true treats a null preference result as not premium.
            if (DashboardPreferences.getIsPremiumEnabled(this@MainActivity) == true) {
                // Already showing
                if (binding.toolbarExtraContainer.isVisible) {
                    ValueAnimator.ofFloat(
                        1f,
                        0f
                    ).apply {
                        duration = 150L
                        // One repeat in REVERSE mode runs alpha from 1 to 0 and back to 1, taking
                        // 2 × 150 = 300 ms in total. onAnimationRepeat fires once, at alpha 0.
                        repeatCount = 1
                        repeatMode = ValueAnimator.REVERSE
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha =
                                it.animatedValue as Float
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {
                                // Swaps the icon while it is faded out
                                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationStart(animation: Animator) {}
                        })
                    }.start()
                }
                // Currently not visible
                else {
                    ValueAnimator.ofFloat(
                        0f,
                        1f
                    ).apply {
                        duration = 300L
                        addUpdateListener {
                            binding.toolbarExtraContainer.alpha =
                                it.animatedValue as Float
                        }
                        addListener(object : Animator.AnimatorListener {
                            // The container becomes visible only as the fade starts, and the
                            // update listener drives its alpha from 0 up to 1.
                            override fun onAnimationStart(animation: Animator) {
                                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                                binding.toolbarExtraContainer.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {}
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }.start()
                }
            } else {
                binding.toolbarExtra.setImageDrawable(provider.extraIcon)
                binding.toolbarExtraContainer.visibility = View.VISIBLE
            }
        } else {
            if (DashboardPreferences.getIsPremiumEnabled(this@MainActivity) == true) {
                ValueAnimator.ofFloat(
                    1f,
                    0f
                ).apply {
                    duration = 300L
                    addUpdateListener {
                        binding.toolbarExtraContainer.alpha =
                            it.animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        // The container is hidden and its drawable cleared only once the fade
                        // ends, so the icon stays drawn during it. This path also runs when the
                        // container was already hidden.
                        override fun onAnimationEnd(animation: Animator) {
                            binding.toolbarExtraContainer.visibility = View.GONE
                            binding.toolbarExtra.setImageDrawable(null)
                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                }.start()
            } else {
                binding.toolbarExtraContainer.visibility = View.GONE
                binding.toolbarExtra.setImageDrawable(null)
            }
        }
    }

    /**
     * The title is set immediately in every case. Open so subclasses can change the toolbar
     * behaviour.
     */
    protected open fun animateToolbar(title: String, showMunicipalityLogo: Boolean = false) {
        binding.title = title

        if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
            // A fade runs only when the requested logo state differs from the recorded one, so
            // repeated calls for the same state do nothing visible.
            if (municipalityLogoShown != showMunicipalityLogo) {
                ValueAnimator.ofFloat(
                    if (showMunicipalityLogo) 0f else 1f,
                    if (showMunicipalityLogo) 1f else 0f
                ).apply {
                    duration = 300L
                    addUpdateListener {
                        binding.municipalityLogo.alpha = it.animatedValue as Float
                        // The back button's alpha always mirrors the logo's as 1 − value. At the
                        // midpoint of the fade both are at 0.5.
                        binding.back.alpha = (1 - it.animatedValue as Float)
                    }
                    // The view being revealed becomes visible at the start of the fade. The view
                    // being hidden becomes GONE only at the end, so both are drawn while they
                    // cross-fade.
                    if (showMunicipalityLogo) {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.municipalityLogo.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.back.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    } else {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                binding.back.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                binding.municipalityLogo.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                    }
                }.start()
            }
        } else {
            // Without premium the swap is instant, and exactly one of the logo and the back button
            // ends up visible.
            binding.municipalityLogo.visibility =
                if (showMunicipalityLogo) View.VISIBLE else View.GONE
            binding.back.visibility = if (showMunicipalityLogo) View.GONE else View.VISIBLE
        }

        // Recorded even when no animation ran, so the next call compares against the requested
        // state.
        municipalityLogoShown = showMunicipalityLogo
    }

    private fun showShouldBeLoggedInDialog() {
        showShouldBeLoggedInDialog(this) { reaction ->
            if (reaction == DialogReaction.POSITIVE) {
                startActivity(
                    Intent(this, StartActivity::class.java)
                        .putExtra(StartActivity.SKIP_SPLASH, true)
                )
                finish()
            }
        }
    }

    /**
     * ToolbarExtraOwner hook that lets a provider change its icon after it is shown. It goes
     * through the same animated path as a new fragment.
     */
    override fun onToolbarExtraChanged(provider: ToolbarExtraProvider) {
        handleToolbarExtra(provider)
    }

    override fun addTransactionExtras(
        fragment: Fragment,
        transaction: FragmentTransaction
    ): FragmentTransaction {
        // The listed top-level screens get fade animations for enter, exit, pop-enter and
        // pop-exit. Every other fragment gets whatever BaseActivity adds.
        return when (fragment) {
            is ArticlesFragment,
            is PublicationsFragment,
            is QuestionnairesFragment,
            is EventsFragment,
            is ProblemsFragment,
            is InformationFragment,
            is NotificationsFragment,
            is SettingsFragment,
            is SelectModuleFragment,
            is SmartMapFragment,
            is SmartMapFilterFragment,
            is SmartMapClusterFragment,
            is LunchDepositFragment -> {
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
            }
            else -> super.addTransactionExtras(fragment, transaction)
        }
    }

    private fun clearBackStack() {
        // Does nothing while the activity is finishing or the fragment manager is destroyed. It
        // also does nothing when the back stack is empty.
        if (isFinishing || supportFragmentManager.isDestroyed) return
        if (supportFragmentManager.backStackEntryCount > 0 && !supportFragmentManager.isStateSaved) {
            // Popping with a null name and the INCLUSIVE flag removes every entry, returning to
            // the root fragment.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping after state is saved would throw IllegalStateException, so the pop waits for
            // RESUMED. The coroutine belongs to lifecycleScope, so it is cancelled if the activity
            // is destroyed first. The finishing state and entry count are checked again because
            // either may change while waiting.
            lifecycleScope.launchWhenResumed {
                if (!isFinishing && supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the registration made in onCreate.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback)
        super.onDestroy()
    }

    // endregion

    override fun getRadioHandler(): RadioHandler {
        // RadioOwner hook. The first call constructs the handler.
        return radio
    }

    companion object {

        /**
         * Boolean intent extra read in addStarterFragments. When it is absent it counts as false,
         * and the splash is skipped.
         */
        const val START_SPLASH = "start_splash"
    }
}
