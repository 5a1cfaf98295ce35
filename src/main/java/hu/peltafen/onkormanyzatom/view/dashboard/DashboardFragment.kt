/*
 * Builds the dashboard screen: a weather panel, a featured first article, two top module tiles
 * with a further list of pinned modules, and a menu of the remaining modules ordered by how often
 * each was tapped. onViewCreated wires listeners, fills the menu and pinned slots from
 * DashboardPreferences, and then observes the activity-scoped DashboardViewModel, whose weather
 * and firstArticle values update the panels. Pull-to-refresh asks the view model to fetch again.
 * Module taps from the tiles and the menu record a click count and end in openModule, which
 * replaces the fragment, starts an activity, or shows a dialog or toast. canGoBack lets the tile
 * and pinned-list select modes consume Back before any navigation happens.
 */
package hu.peltafen.onkormanyzatom.view.dashboard

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules
import hu.peltafen.onkormanyzatom.data.model.Weather
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.util.MenuEdgeEffect
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.append
import hu.peltafen.onkormanyzatom.util.getAsMenuItems
import hu.peltafen.onkormanyzatom.util.getMenuHeight
import hu.peltafen.onkormanyzatom.util.isModuleEnabled
import hu.peltafen.onkormanyzatom.util.getNotAppearingModules
import hu.peltafen.onkormanyzatom.util.RobotoBoldSpan
import hu.peltafen.onkormanyzatom.util.RobotoRegularSpan
import hu.peltafen.onkormanyzatom.util.set
import hu.peltafen.onkormanyzatom.util.space
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showShouldBeLoggedInDialog
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.articles.ArticlesFragment
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.ModuleView
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.events.EventsFragment
import hu.peltafen.onkormanyzatom.view.gallery.GalleriesFragment
import hu.peltafen.onkormanyzatom.view.information.InformationFragment
import hu.peltafen.onkormanyzatom.view.municipality_tv.MunicipalityTvActivity
import hu.peltafen.onkormanyzatom.view.notifications.NotificationsFragment
import hu.peltafen.onkormanyzatom.view.problems.ProblemsFragment
import hu.peltafen.onkormanyzatom.view.publications.PublicationsFragment
import hu.peltafen.onkormanyzatom.view.questionnaires.QuestionnairesFragment
import hu.peltafen.onkormanyzatom.view.radio.RadioFragment
import hu.peltafen.onkormanyzatom.view.select_module.SelectModuleFragment
import hu.peltafen.onkormanyzatom.view.settings.SettingsFragment
import hu.peltafen.onkormanyzatom.view.smart_map.SmartMapFragment
import hu.peltafen.onkormanyzatom.view.start.StartActivity
import hu.peltafen.onkormanyzatom.view.web.WebFragment
import hu.peltafen.onkormanyzatom.view.youtube.YoutubeFragment
import hu.peltafen.onkormanyzatom.databinding.FragmentDashboardBinding

/**
 * Implements four listener roles so that the top tiles, the menu list and the pinned list all call
 * back into this fragment. ToolbarExtraProvider supplies the notification icon and its click
 * handler.
 */
class DashboardFragment : BaseFragment<FragmentDashboardBinding>(),
    ModuleView.ModuleOnClickListener,
    ToolbarExtraProvider,
    OnItemClickListener<MenuModule>,
    PinnedModulesAdapter.PinnedModuleOnClickListener {

    companion object {
        const val TAG = "DashboardFragment"

        fun newInstance() = DashboardFragment()
    }

    /**
     * activityViewModels shares this view model with the host activity, so it outlives this
     * fragment's view, and observers added again in observeData receive the last LiveData values
     * right away.
     */
    private val viewModel by activityViewModels<DashboardViewModel>()

    /**
     * The lazy delegate fetches the modules reference on first access and reuses it for the rest
     * of this fragment's life.
     */
    val modules: Modules by lazy { MunicipalityDBHelper.modules }

    /**
     * Built once per fragment instance and reattached to the binding in setupMenu, with this
     * fragment passed as the click listener that receives onItemClick.
     */
    val menuAdapter by lazy { MenuAdapter(modules, this) }
    val itemDecoration by lazy { SpaceItemDecoration(dp16) }

    val pinnedModulesAdapter by lazy { PinnedModulesAdapter(this) }
    /**
     * Resolves the dp_8 dimension to pixels. Because the delegate is lazy, resources is only read
     * once setupViews runs, when the fragment is attached.
     */
    val pinnedModulesItemSpace by lazy { SpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.dp_8)) }

    override fun getLayoutResId() = R.layout.fragment_dashboard

    /**
     * Replaces only the bottom padding with the system-bar inset plus dp16, and keeps the other
     * three sides. For example, an inset of 63 px and a dp16 of 42 px give 105 px. Since the value
     * is set rather than added, repeated inset callbacks do not pile up.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        val insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        binding.scrollContent.setPadding(
            binding.scrollContent.paddingLeft,
            binding.scrollContent.paddingTop,
            binding.scrollContent.paddingRight,
            insetsCompat.bottom + dp16
        )
    }

    /**
     * observeData runs last, so the adapters, listeners and binding variables are already set when
     * the first LiveData values arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupMenu()
        setupPinnedModules()
        observeData()
    }

    private fun setupViews() {
        binding.settings.onModuleClickListener = this
        // The article is read at tap time. Before any article has arrived it is null, which
        // openDetail ignores.
        binding.firstArticleContainer.setOnClickListener { openDetail(viewModel.firstArticle.value) }
        // The spinner started here is stopped by the firstArticle observer, not by this listener.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchDashboardData() }
        binding.pinnedModulesAdapter = pinnedModulesAdapter
        binding.pinnedModulesSpace = pinnedModulesItemSpace
    }

    private fun setupMenu() {
        binding.menuAdapter = menuAdapter
        binding.menuItemDecoration = itemDecoration

        // Keeps up to 20 off-screen item views, so scrolling back over them does not rebind their
        // contents.
        binding.menu.setItemViewCacheSize(20)

        // Sets the menu height to the value getMenuHeight computes from the window. The step is
        // skipped when the fragment has no activity.
        activity?.windowManager?.let {
            val height = getMenuHeight(resources, it)
            binding.menu.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = height.toInt()
            }
        }

        // Compared with == true, so a null result counts as not premium. The custom edge effect is
        // installed only for premium.
        if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
            binding.menu.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                    MenuEdgeEffect(view, direction)
            }
        }

        // The menu is enabled modules that are not pinned, sorted by click count from high to low,
        // followed by any other MenuModule value that is not excluded by getNotAppearingModules
        // and not already pinned or listed. For example, take enabled [ARTICLES, EVENTS, RADIO]
        // with counts 2, 5 and 0, and ARTICLES pinned: the menu starts with EVENTS and then RADIO.
        // The remaining enum values follow in declaration order.
        val pinnedModules = DashboardPreferences.getPinnedModules(requireContext())

        val allModules = modules.getAsMenuItems().filter { it !in pinnedModules }
        // sortedByDescending is stable, so modules with equal click counts keep the order that
        // getAsMenuItems gave them.
        val sorted = allModules.sortedByDescending { DashboardPreferences.getClickCount(requireContext(), it) }

        val unAppearingAndNotShownOnes = MenuModule.values().filter {
            it !in getNotAppearingModules() && it !in pinnedModules && it !in sorted
        }

        val list = sorted.toMutableList()
        list.addAll(unAppearingAndNotShownOnes)

        // The callback runs after the list is committed, so a reordered menu opens scrolled to its
        // first item.
        menuAdapter.submitList(list) { binding.menu.scrollToPosition(0) }
    }

    /**
     * Pinned slot 0 goes to the top-left tile and slot 1 to the top-right tile. Slots from index 2
     * onward feed pinnedModulesAdapter, whose positions are shifted back by 2 in
     * onSelectModuleClick.
     */
    private fun setupPinnedModules() {
        binding.topLeftModule.onModuleClickListener = this
        binding.topRightModule.onModuleClickListener = this

        val pinnedModules = DashboardPreferences.getPinnedModules(requireContext())

        // Data binding variable ids of the two top modules
        binding.set(36, pinnedModules[0])
        binding.set(37, pinnedModules[1])

        // With five pinned modules, the adapter receives slots 2 to 4. With exactly two, it
        // receives an empty list, so stale entries are cleared.
        if (pinnedModules.size > 2) pinnedModulesAdapter.refreshModules(pinnedModules.subList(2, pinnedModules.size))
        else pinnedModulesAdapter.refreshModules(emptyList())
    }

    /**
     * Each observer compares the new value with the binding's current one, so a repeated delivery
     * does not rebuild the spans or re-run the fade. A container fades in only on its first change
     * from GONE to VISIBLE.
     */
    private fun observeData() {
        viewModel.weather.observe(viewLifecycleOwner) { weather ->
            if (binding.weather != weather) {
                binding.weather = weather
                composeRealFeelText(weather)
                if (binding.weatherContainer.visibility == View.GONE) {
                    binding.weatherContainer.visibility = View.VISIBLE
                    binding.weatherContainer.animate().alpha(1f).setDuration(200L).start()
                }
            }
        }

        viewModel.firstArticle.observe(viewLifecycleOwner) { article ->
            binding.swipeRefresh.isRefreshing = false
            if (binding.firstArticle.article != article) {
                binding.firstArticle.article = article
                if (binding.firstArticleContainer.visibility == View.GONE) {
                    binding.firstArticleContainer.visibility = View.VISIBLE
                    binding.firstArticleContainer.animate().alpha(1f).setDuration(200L).start()
                }
            }
        }
    }

    /**
     * Records the click before opening. The stored counts decide the menu order the next time
     * setupMenu builds it.
     */
    override fun onModuleClick(view: ModuleView, module: MenuModule) {
        DashboardPreferences.onModuleClicked(requireContext(), module)
        openModule(module)
    }

    override fun onSelectModuleClick(view: ModuleView) {
        // The tile's view id chooses slot index 0 or 1 for SelectModuleFragment. A view with any
        // other id does nothing.
        when (view.id) {
            R.id.top_left_module -> {
                replaceFragment(SelectModuleFragment.newInstance(0), "SelectModuleFragment")
            }
            R.id.top_right_module -> {
                replaceFragment(SelectModuleFragment.newInstance(1), "SelectModuleFragment")
            }
        }
    }

    override fun onSelectModuleClick(position: Int, view: ModuleView) {
        // Adapter position 0 holds pinned slot 2, because setupPinnedModules gives the adapter the
        // list from index 2 onward.
        val actualPosition = position + 2
        replaceFragment(SelectModuleFragment.newInstance(actualPosition), "SelectModuleFragment")
    }

    /**
     * Each Back press clears at most one select mode, checked in this order: top-left tile,
     * top-right tile, pinned list. It then returns false so that Back is consumed. It returns true
     * only when nothing is in select mode.
     */
    override fun canGoBack(): Boolean {
        binding.run {
            if (topLeftModule.isInSelectMode()) {
                topLeftModule.clearSelection()
                return false
            }
            if (topRightModule.isInSelectMode()) {
                topRightModule.clearSelection()
                return false
            }
            if (this@DashboardFragment.pinnedModulesAdapter.isInSelectMode()) {
                this@DashboardFragment.pinnedModulesAdapter.clearSelection()
                return false
            }
        }
        return true
    }

    /**
     * Builds three styled lines, each a regular-font label, a space and a bold value formatted
     * from the weather fields. Only the feels-like value is also enlarged to 1.5 times its size.
     */
    private fun composeRealFeelText(weather: Weather) {
        val realFeelText = SpannableStringBuilder()
            .append(getString(R.string.dashboard_real_feel), RobotoRegularSpan(requireContext()))
            .space()
            .append(
                getString(R.string.dashboard_temperature, weather.feelsLike),
                RobotoBoldSpan(requireContext()),
                RelativeSizeSpan(1.5f)
            )
        binding.realFeel = realFeelText

        val humidityText = SpannableStringBuilder()
            .append(getString(R.string.dashboard_humidity), RobotoRegularSpan(requireContext()))
            .space()
            .append(
                getString(R.string.dashboard_humidity_percent, weather.humidity),
                RobotoBoldSpan(requireContext())
            )
        binding.humidity = humidityText

        val windSpeedText = SpannableStringBuilder()
            .append(getString(R.string.dashboard_wind_speed), RobotoRegularSpan(requireContext()))
            .space()
            .append(
                getString(R.string.dashboard_wind_speed_kph, weather.windSpeed),
                RobotoBoldSpan(requireContext())
            )
        binding.windSpeed = windSpeedText
    }

    /**
     * Menu taps on modules that fail isModuleEnabled are ignored and are not counted. This matters
     * for the extra modules that setupMenu appends after the sorted ones.
     */
    override fun onItemClick(item: MenuModule) {
        if (modules.isModuleEnabled(item)) {
            DashboardPreferences.onModuleClicked(requireContext(), item)
            openModule(item)
        }
    }

    /**
     * NOTIFICATIONS, QUESTIONNAIRES and PROBLEMS open only when UserDBHelper.hasUserData is true;
     * otherwise they show the login dialog. Several modules only show the under-development toast.
     */
    fun openModule(module: MenuModule) {
        when (module) {
            MenuModule.RADIO -> replaceFragment(RadioFragment.newInstance(), "RadioFragment")
            MenuModule.NOTIFICATIONS -> {
                if (UserDBHelper.hasUserData) replaceFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
                else showShouldBeLoggedInDialog()
            }
            MenuModule.QUESTIONNAIRES -> {
                if (UserDBHelper.hasUserData) replaceFragment(QuestionnairesFragment.newInstance(), "QuestionnaireFragment")
                else showShouldBeLoggedInDialog()
            }
            MenuModule.ARTICLES -> replaceFragment(ArticlesFragment.newInstance(), "ArticlesFragment")
            MenuModule.EVENTS -> replaceFragment(EventsFragment.newInstance(), "EventsFragment")
            MenuModule.PROBLEMS -> {
                if (UserDBHelper.hasUserData) replaceFragment(ProblemsFragment.newInstance(), "ProblemsFragment")
                else showShouldBeLoggedInDialog()
            }
            MenuModule.GALLERIES -> replaceFragment(GalleriesFragment.newInstance(), "GalleriesFragment")
            MenuModule.PUBLICATIONS -> replaceFragment(PublicationsFragment.newInstance(), "PublicationsFragment")
            MenuModule.INFORMATIONS -> replaceFragment(InformationFragment.newInstance(), "InformationFragment")
            MenuModule.INFOLINK -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.SETTINGS -> {
                replaceFragment(SettingsFragment.newInstance(), "SettingsFragment")
            }
            MenuModule.YOUTUBE -> {
                replaceFragment(YoutubeFragment.newInstance(), "YoutubeFragment")
            }
            MenuModule.MUNICIPALITY_TV -> {
                // While the preference flag is set, the network-usage warning is shown first, and
                // the TV activity starts only from its positive choice.
                if (Preferences.getShouldShowMunicipalityTvWarning(requireContext())) {
                    showMunicipalityTvWarning()
                } else {
                    startActivity(Intent(requireContext(), MunicipalityTvActivity::class.java))
                }
            }
            MenuModule.GAMIFICATION -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.TREASURE_HUNT -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.SMART_MAP -> {
                replaceFragment(SmartMapFragment.newInstance(), "SmartMapFragment")
            }
            MenuModule.PARKING -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.MUNICIPALITY_INSTAGRAM -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.SCHEDULES -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.AID -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.SMART_BENCH -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.CITY_CARD -> {
                Toast.makeText(requireContext(), R.string.dashboard_under_development, Toast.LENGTH_SHORT).show()
            }
            MenuModule.LUNCH_DEPOSIT -> {
                val title = getString(R.string.lunch_deposit_title)
                // Opens an in-app WebFragment with the localized title and a fixed page address.
                replaceFragment(WebFragment.newInstance(title, "https://lunch-deposit.example/mobile/index.html"), "WebFragment")
            }
        }
    }

    /**
     * A positive reaction starts StartActivity with skip_splash set to true and finishes the host
     * activity. Any other reaction leaves the user on the dashboard.
     */
    private fun showShouldBeLoggedInDialog() {
        showShouldBeLoggedInDialog(requireContext()) {
            if (it == DialogReaction.POSITIVE) {
                val intent = Intent(requireContext(), StartActivity::class.java).putExtra("skip_splash", true)
                startActivity(intent)
                activity?.finish()
            }
        }
    }

    private fun showMunicipalityTvWarning() {
        showActionDialog(
            requireContext(),
            R.string.warning,
            R.string.municipality_tv_network_usage_warning,
            R.string.municipality_tv_network_usage_warning_positive,
            R.string.municipality_tv_network_usage_warning_negative
        ) {
            // The warning is turned off for future taps whenever user data exists, whichever
            // button was pressed. Without user data, it is shown on every tap.
            if (UserDBHelper.hasUserData) {
                Preferences.setShouldShowMunicipalityTvWarning(requireContext(), false)
            }
            if (it == DialogReaction.POSITIVE) {
                val intent = Intent(requireContext(), MunicipalityTvActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Null is ignored. For premium users, when the article has an image, a slide animation runs
     * first, the detail starts when it ends, and the image slides back afterwards. In every other
     * case, the detail starts at once.
     */
    private fun openDetail(article: Article?) {
        if (article != null) {
            if (DashboardPreferences.getIsPremiumEnabled(requireContext()) == true) {
                val thumbnailIsEmpty = article.thumbnail.isNullOrEmpty()
                val headlineIsEmpty = article.headlineImage.isNullOrEmpty()
                // The animation runs when at least one of thumbnail or headlineImage is non-empty.
                if (!(thumbnailIsEmpty && headlineIsEmpty)) {
                    // Slide the image aside, open the detail, then slide it back
                    doSlideAnim(toX = binding.firstArticle.root.width - binding.firstArticle.imageContainer.width.toFloat(), hideShadow = true) {
                        val intent = Intent(context, ArticleDetailActivity::class.java)
                            .putExtra("article", article)
                        startActivity(intent)
                        // The return slide is posted 300 ms later on the current thread's looper.
                        // This matches the 300 ms duration of the outgoing slide.
                        Handler().postDelayed({ doSlideAnim(toX = 0f, hideShadow = false) }, 300L)
                    }
                    return
                }
            }
            val intent = Intent(context, ArticleDetailActivity::class.java)
                .putExtra("article", article)
            startActivity(intent)
        }
    }

    /**
     * Animates the image container's x from its current position to toX over 300 ms. At the same
     * fraction, the shadow alpha goes from 1 to 0 when hideShadow is true and from 0 to 1
     * otherwise. endAction, when given, runs from onAnimationEnd.
     */
    private fun doSlideAnim(
        toX: Float,
        hideShadow: Boolean,
        endAction: (() -> Unit)? = null,
    ) {
        binding.run {
            firstArticle.imageContainer.run {
                // Inside run, x refers to imageContainer.x, so the start value is read when the
                // animator is created.
                ValueAnimator.ofFloat(x, toX).also {
                    it.duration = 300L
                    it.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            endAction?.invoke()
                        }

                        override fun onAnimationCancel(animation: Animator) = Unit

                        override fun onAnimationRepeat(animation: Animator) = Unit

                        override fun onAnimationStart(animation: Animator) = Unit
                    })
                    it.addUpdateListener {
                        x = it.animatedValue as Float
                    }
                    it.addUpdateListener {
                        binding.firstArticle.shadow.alpha = if (hideShadow) {
                            1f - it.animatedFraction
                        } else {
                            it.animatedFraction
                        }
                    }
                    it.start()
                }
            }
        }
    }

    /**
     * Supplies the notification drawable only when user data exists and the notifications module
     * is enabled; otherwise the value is null. The condition is evaluated on each read.
     */
    override val extraIcon get() =
        if (UserDBHelper.hasUserData && modules.notifications) ContextCompat.getDrawable(requireContext(), R.drawable.ic_notification)
        else null

    /**
     * Opens notifications directly, with neither the hasUserData check nor the click counting that
     * openModule paths use.
     */
    override fun onExtraClick() {
        replaceFragment(NotificationsFragment.newInstance(), "NotificationsFragment")
    }
}
