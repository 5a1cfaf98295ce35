/*
 * Runs the multi-step problem report: a camera fragment in a resizable container above three steps
 * shown one after another (category, description, location marking), with shared previous and next
 * buttons. setupViews wires the buttons so that next checks the current step and moves on, while
 * back and previous pop a step or, on the first step, ask before cancelling. onNewFragmentOnTop
 * restyles the buttons for whichever step is on top. openCamera and closeCamera animate the camera
 * container between its measured height and full screen and keep isCameraOpen in step with it.
 * Location settings are checked on each resume and updates are removed on pause; reportProblem
 * hands the image to the ViewModel, and onReportResponse shows the outcome.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.model.ProblemCategory
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.databinding.ActivityAddProblemBinding
import hu.peltafen.onkormanyzatom.util.EncodingException
import hu.peltafen.onkormanyzatom.util.IntPairEvaluator
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.systemTop
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.util.invoke
import hu.peltafen.onkormanyzatom.util.problemImageDirectory
import hu.peltafen.onkormanyzatom.util.updateCompoundDrawables
import hu.peltafen.onkormanyzatom.util.animateAlphaTo
import hu.peltafen.onkormanyzatom.view.add_problem_description.AddProblemDescriptionFragment
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewFragmentLifecycleCallback
import hu.peltafen.onkormanyzatom.view.choose_problem_category.ChooseProblemCategoryFragment
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showPhoneNumberDialog
import hu.peltafen.onkormanyzatom.view.dialog.showThankYouDialog
import hu.peltafen.onkormanyzatom.view.mark_problem.MarkProblemLocationFragment
import hu.peltafen.onkormanyzatom.view.view_model.AddProblemViewModelFactory

import java.io.IOException
import java.util.Locale

import kotlin.io.deleteRecursively

import retrofit2.HttpException

/**
 * Probléma bejelentésnél induló Activity. Itt történik az összes fontos dolog:
 * kamerakép beállítások, tovább váltás a kamera bezárása és kategóriaválasztás között stb...
 */
class AddProblemActivity : BaseActivity<ActivityAddProblemBinding>() {

    /**
     * The two public keys name the extras a caller must put into the starting Intent. The private
     * request code is matched in onActivityResult to recognise the answer from the
     * location-settings resolution dialog started in startLocationService.
     */
    companion object {
        /**
         * Az intent extra kulcsa a problémakategóriák listájához.
         */
        const val CATEGORIES = "problem_categories"
        /**
         * Az intent extra kulcsa az indulási lokációhoz.
         */
        const val LOCATION = "problem_location"
        /**
         * A LocationSettings-re küldött onActivityResult-nak az azonosítója.
         */
        private const val LOCATION_REQUEST_CHECK_SETTINGS = 8759
    }

    /**
     * Fragments swapped by replaceFragment land in this container, which is padded so the location
     * and navigation containers do not cover it.
     */
    override val fragmentContainerId: Int
        get() = R.id.fragment_container
    override fun getLayoutResId() = R.layout.activity_add_problem

    /**
     * A kamerafragment, ez vezérli.
     */
    lateinit var cameraFragment: AddProblemCameraFragment

    /**
     * Meg van nyitva a kamerafragment?
     */
    var isCameraOpen = false

    /**
     * Ha nem volt bekapcsolva a GPS akkor tartalmazza azt, hogy szabad e nyitni
     * külön a Settings oldalt a felhasználó engedélyével.
     */
    var shouldOpenLocationSettings: Boolean = false

    /**
     * Az összes elérhető kategória.
     */
    private val categories by lazy {
        // Read from the Intent on first access and cast to List for AddProblemViewModelFactory, so
        // the CATEGORIES extra must be present before the ViewModel is first used.
        return@lazy intent.getParcelableArrayListExtra<ProblemCategory>(CATEGORIES) as List<ProblemCategory>
    }

    /**
     * Az indulási lokáció.
     */
    private val startLocation by lazy {
        // Nullable, since getParcelableExtra yields null when the LOCATION extra is absent; the
        // same value seeds both the ViewModel and MarkProblemLocationFragment.
        return@lazy intent.getParcelableExtra<Location>(LOCATION)
    }

    /**
     * Ez a ViewModel vezérli az egészet.
     */
    val viewModel by viewModels<AddProblemViewModel> {
        // The factory lambda runs only when the ViewModel is first created, so categories and
        // startLocation are resolved then; after a configuration change the existing ViewModel is
        // reused and the factory is not called again.
        AddProblemViewModelFactory(categories, startLocation.getLatLng())
    }

    /**
     * Ezzel kérhetünk geolokációs infókat.
     */
    private val locationClient: FusedLocationProviderClient by lazy {
        // Created on first use, which is the first onResume or onPause.
        LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Az első magasság, a kamera bezárásához kell.
     */
    private var cameraHeight = -1

    /**
     * Reads the lateinit cameraFragment, so it is valid only after addCameraFragment has assigned
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    private val hasImage: Boolean
        get() = cameraFragment.hasImage

    /**
     * The back button sits below the top system bar and the navigation buttons above the bottom
     * one, each with dp16 extra; e.g. a 63 px top inset with dp16 = 42 gives a top margin of 105
     * px.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
        }
        binding.navigationContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = dp16
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom + dp16
        }
    }

    /**
     * Order matters: addCameraFragment measures the location container first, setupViews then pads
     * the fragment container and loads the first step, and observeData subscribes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kamera fragment hozzáadása.
        addCameraFragment()

        // Gombok és minden más ilyesmi beállítása.
        setupViews()

        // Livedata-k figyelése.
        observeData()
    }

    /**
     * A kamera konténer magasságát a helyadat-konténer magasságára állítjuk, majd hozzáadjuk
     * a kamera fragmentet. Ha ez a View még nem került kirajzolásra, akkor megvárjuk a layoutot.
     */
    private fun addCameraFragment() {
        // A view that has been laid out and has no pending layout request reports a usable height,
        // so the fragment can be added at once; before that the height can still be 0.
        if (binding.locationContainer.isLaidOut && !binding.locationContainer.isLayoutRequested) {
            // Remembered so closeCamera can shrink the container back to this size after
            // openCamera stretched it to full screen; it stays -1 until this point runs.
            cameraHeight = binding.locationContainer.height

            // A kamera konténer a helyadat-konténer magasságát kapja.
            binding.cameraContainer.layoutParams.apply { height = binding.locationContainer.height }.also {
                binding.cameraContainer.layoutParams = it
            }

            // replace is used rather than add, so only one camera fragment sits in
            // camera_container.
            with(supportFragmentManager.beginTransaction()) {
                cameraFragment = AddProblemCameraFragment.newInstance()
                replace(R.id.camera_container, cameraFragment)
                commit()
            }
        } else {
            // On the first pass the height is not ready yet, so the same work waits for the next
            // layout of the location container.
            binding.locationContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the listener fires once; later layout changes must not
                    // create a second camera fragment or overwrite cameraHeight.
                    binding.locationContainer.removeOnLayoutChangeListener(this)

                    cameraHeight = binding.locationContainer.height

                    // A kamera konténer a helyadat-konténer magasságát kapja.
                    binding.cameraContainer.layoutParams.apply { height = binding.locationContainer.height }.also {
                        binding.cameraContainer.layoutParams = it
                    }

                    with(supportFragmentManager.beginTransaction()) {
                        cameraFragment = AddProblemCameraFragment.newInstance()
                        replace(R.id.camera_container, cameraFragment)
                        commit()
                    }
                }
            })
        }
    }

    /**
     * Az XML-be beállított gombok beállítása.
     */
    private fun setupViews() {
        // Tapping the collapsed camera opens it, except while it is already open or while the map
        // step is on top.
        binding.cameraContainer.setOnClickListener {
            hideKeyboard()

            if (!isCameraOpen && currentFragment !is MarkProblemLocationFragment) {
                openCamera()
            }
        }

        // With the camera open this collapses it; otherwise, on every step, it asks before
        // cancelling the whole report rather than popping a single step.
        binding.back.setOnClickListener {
            hideKeyboard()

            if (isCameraOpen) {
                closeCamera()
            } else {
                showActionDialog(
                    this,
                    title = R.string.add_problem_exit_title,
                    message = R.string.add_problem_exit_warning,
                    positive = R.string.add_problem_exit_continue_action,
                    negative = R.string.add_problem_exit_exit_action
                ) {
                    // Only the negative answer, the exit action, cancels with RESULT_CANCELED; the
                    // positive answer keeps the user in the flow.
                    if (it == DialogReaction.NEGATIVE) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }

        // DrawableStart beállítása
        binding.previous.updateCompoundDrawables(left = R.drawable.ic_arrow_left)

        // Delegates to onBackPressed, so leaving the map step this way also restores the fragment
        // padding; on the category step this button is faded out by onNewFragmentOnTop.
        binding.previous.setOnClickListener {
            hideKeyboard()

            when (currentFragment) {
                is AddProblemDescriptionFragment -> {
                    onBackPressed()
                }

                is MarkProblemLocationFragment -> {
                    onBackPressed()
                }
            }
        }

        // Next works as a step machine (category, then description, then location marking, then
        // submission), and each move is gated by the current step's required input.
        binding.next.setOnClickListener {
            hideKeyboard()

            when (currentFragment) {
                is ChooseProblemCategoryFragment -> {
                    // Without a selected category the step is not left; the toast and the shake
                    // tell the user why.
                    if (viewModel.selectedCategory.value == null) {
                        Toast.makeText(this, R.string.add_problem_choose_category, Toast.LENGTH_SHORT).show()

                        shakeFragment()
                    } else {
                        replaceFragment(AddProblemDescriptionFragment.newInstance(), "AddProblemDescriptionFragment")
                    }
                }

                is AddProblemDescriptionFragment -> {
                    // An empty or null description blocks the step with a shake; a missing photo
                    // only shows a toast, and the user has to open the camera.
                    if (viewModel.description.invoke().isNullOrEmpty()) {
                        Toast.makeText(this, R.string.add_problem_description_empty, Toast.LENGTH_SHORT).show()

                        shakeFragment()
                    } else if (!hasImage) {
                        Toast.makeText(this, R.string.add_problem_image_empty, Toast.LENGTH_SHORT).show()
                    } else {
                        // The map step gets the whole screen, so the padding is removed before it
                        // is pushed; onBackPressed undoes this when the step is popped.
                        setFragmentDimensionsToFull(true)
                        replaceFragment(MarkProblemLocationFragment.newInstance(startLocation), "MarkProblemLocationFragment")
                    }
                }

                is MarkProblemLocationFragment -> {
                    // On the last step next submits the report, and reportProblem checks the image
                    // again itself.
                    reportProblem()
                }
            }
        }

        // A MapView-k életciklusát kezeltetjük ezzel.
        supportFragmentManager.registerFragmentLifecycleCallbacks(MapViewFragmentLifecycleCallback, false)

        // Ha a navigációs konténer már ki van rajzolva, azonnal beállítjuk a paddinget,
        // különben megvárjuk a layoutot.
        if (binding.navigationContainer.isLaidOut && !binding.navigationContainer.isLayoutRequested) {
            // Top padding equals the location container height, and bottom padding equals the
            // navigation container plus both its margins, so step content stays clear of them;
            // e.g. a height of 120 with margins of 42 and 90 gives a bottom padding of 252 px.
            binding.fragmentContainer.updatePadding(
                top = binding.locationContainer.height,
                bottom = binding.navigationContainer.height + binding.navigationContainer.marginTop + binding.navigationContainer.marginBottom
            )

            // Az első fragment betöltése.
            replaceFragment(ChooseProblemCategoryFragment.newInstance(), "ChooseProblemCategoryFragment", false)
        } else {
            // The same padding and first fragment are deferred to the navigation container's first
            // layout, and the listener removes itself so the first step is loaded only once.
            binding.navigationContainer.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    binding.navigationContainer.removeOnLayoutChangeListener(this)

                    binding.fragmentContainer.updatePadding(
                        top = binding.locationContainer.height,
                        bottom = binding.navigationContainer.height + binding.navigationContainer.marginTop + binding.navigationContainer.marginBottom
                    )

                    // Az első fragment betöltése.
                    replaceFragment(ChooseProblemCategoryFragment.newInstance(), "ChooseProblemCategoryFragment", false)
                }
            })
        }
    }

    /**
     * Kinyit a kamera fragment.
     */
    private fun openCamera() {
        // Full screen is entered before the container grows to the root height.
        hideSystemUI()

        // Animates the container height from its current size to the full root height over 300 ms;
        // going from 400 to 2000 px, at fraction 0.5 the height is 1200 and the buttons have alpha
        // 0.5.
        val animation = ValueAnimator.ofInt(binding.cameraContainer.height, binding.root.height).apply {
            duration = 300
        }

        // Two listeners split the work: this one notifies the camera fragment as the expansion
        // begins, and the next one commits the open state when it finishes.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                cameraFragment.onFragmentOpenStarted()
            }

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

        })

        // isCameraOpen is set only when the expansion ends, so it still reads false during the 300
        // ms; by then the buttons have reached alpha 0 and are also made GONE.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                binding.next.visibility = View.GONE
                binding.previous.visibility = View.GONE

                isCameraOpen = true

                cameraFragment.onFragmentOpenEnded()

                // The location container is hidden once the camera covers the whole screen.
                binding.locationContainer.visibility = View.INVISIBLE
            }

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        })

        // Each frame writes the animated height back through layoutParams, which relayouts the
        // container; the same fraction drives the fragment's offset and fades next and previous
        // out.
        animation.addUpdateListener {
            binding.cameraContainer.layoutParams = binding.cameraContainer.layoutParams.apply {
                height = it.animatedValue as Int
            }

            cameraFragment.onFragmentOpenedOffset(it.animatedFraction)
            binding.next.alpha = 1f - it.animatedFraction
            binding.previous.alpha = 1f - it.animatedFraction
        }

        animation.start()
    }

    /**
     * Bezárja a kamerát.
     */
    fun closeCamera() {
        // Leaves full screen and has the window draw a transparent status bar again before the
        // container shrinks.
        showSystemUI()

        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            it.statusBarColor = Color.TRANSPARENT
        }

        // Shrinks from the current height back to cameraHeight, the size recorded in
        // addCameraFragment.
        val animation = ValueAnimator
            .ofInt(binding.cameraContainer.height, cameraHeight).apply {
                duration = 300
            }

        // The buttons become visible at the start while still at alpha 0 from openCamera, then
        // fade in through the update listener.
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                binding.next.visibility = View.VISIBLE
                binding.previous.visibility = View.VISIBLE

                cameraFragment.onFragmentCloseStarted()
            }

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}

        })

        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                // isCameraOpen clears only when the shrink ends, so during the animation
                // onBackPressed still sees the camera as open.
                isCameraOpen = false

                cameraFragment.onFragmentCloseEnded()
            }

            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {}
        })

        animation.addUpdateListener {

            binding.cameraContainer.layoutParams = binding.cameraContainer.layoutParams.apply {
                height = it.animatedValue as Int
            }

            // The offset runs from 1 down to 0, the reverse of openCamera; e.g. at fraction 0.25
            // the fragment gets 0.75 and the buttons get alpha 0.25.
            cameraFragment.onFragmentOpenedOffset(1f - it.animatedFraction)

            // Ez a lenti nav container-nak szól.
            binding.next.alpha = it.animatedFraction
            binding.previous.alpha = it.animatedFraction
        }

        animation.start()
    }

    /**
     * A livedata-k figyelése.
     */
    private fun observeData() {
        // Amikor a kategóriát kiválasztják, akkor bejön ide és megnyitjuk a gombokat.
        viewModel.selectedCategory.observe(this) {
            // The fade-in is animated only when this preference returns true; any other result,
            // null included, shows the navigation at once.
            if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
                binding.navigationContainer.animate()
                    .alpha(1f)
                    .setDuration(300)
                    .start()
            } else {
                binding.navigationContainer.alpha = 1f
            }

            // The observer is removed right away, so this runs for the first selection only and
            // later category changes do not trigger the fade again.
            viewModel.selectedCategory.removeObservers(this)
        }

        viewModel.markedCoordinates.observe(this) {
            // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale; with
            // six decimals, 47.4979 shows as "47.497900".
            binding.latitude.text = String
                .format(Locale.ENGLISH, "%.6f", it.latitude)
            binding.longitude.text = String
                .format(Locale.ENGLISH, "%.6f", it.longitude)
        }
    }

    /**
     * A képernyő tetején található GPS icon beállítása.
     * @param accuracy pontosság méterre
     */
    fun setSignalData(accuracy: Float) {
        // Átváltjuk valahogy a pontosságot erre: Magas, Közepes, Alacsony

        when (accuracy) {
            in 0f..25f -> {
                // Branches are tried in order, so the shared bound goes to the first one: 25 m
                // shows high, 30 m and 50 m show medium, and 60 m, like any negative value, shows
                // low.
                binding.signalStrength.setImageResource(R.drawable.ic_gps_high)
            }
            in 25f..50f -> {
                binding.signalStrength.setImageResource(R.drawable.ic_gps_medium)
            }
            else -> {
                binding.signalStrength.setImageResource(R.drawable.ic_gps_low)
            }
        }
    }

    /**
     * Ha a GPS beállítása nem sikerült, a beállítások oldalt ajánljuk fel, különben indítjuk a helymeghatározást.
     */
    override fun onResume() {
        super.onResume()

        // onActivityResult sets this flag when the resolution dialog was declined, and the
        // platform delivers that result before onResume. The camera is then stopped and the
        // rationale dialog shown instead of checking again, and the flag is cleared so the next
        // resume checks normally.
        if (shouldOpenLocationSettings) {
            // Leállítjuk a kamerát.
            if (::cameraFragment.isInitialized) {
                cameraFragment.stopCamera()
            }

            openLocationSettings()

            shouldOpenLocationSettings = false
        } else {
            // Settings are checked again on every resume, which pairs with onPause removing the
            // updates.
            startLocationService()
        }
    }

    override fun onPause() {
        // Stops location fixes while paused; onResume requests them again.
        locationClient.removeLocationUpdates(locationCallback)

        super.onPause()
    }

    /**
     * Called with the fragment that became the top step; it restyles the shared controls per step,
     * so moving forward and popping back give the same look.
     */
    override fun onNewFragmentOnTop(fragment: BaseFragment<*>) {
        when (fragment) {
            is ChooseProblemCategoryFragment -> {
                // The first step hides the location data and the previous button; both steps
                // before the map use next with a right arrow.
                binding.locationContainer.visibility = View.INVISIBLE

                binding.previous.animateAlphaTo(0f, false)

                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(right = R.drawable.ic_arrow_right)
            }
            is AddProblemDescriptionFragment -> {
                // Fades the location container out only if it is showing, as when coming back from
                // the map step, and marks it GONE when the fade ends.
                if (binding.locationContainer.visibility == View.VISIBLE) {
                    binding.locationContainer.clearAnimation()
                    binding.locationContainer.animate()
                        .alpha(0f)
                        .withEndAction { binding.locationContainer.visibility = View.GONE }
                        .start()
                }

                binding.previous.animateAlphaTo(1f, false)

                binding.next.setText(R.string.add_problem_next)
                binding.next.updateCompoundDrawables(right = R.drawable.ic_arrow_right)
            }
            is MarkProblemLocationFragment -> {
                // The container is made visible at the start of the fade-in, so the coordinates
                // filled in by observeData show on the map step.
                binding.locationContainer.clearAnimation()
                binding.locationContainer.animate()
                    .alpha(1f)
                    .withStartAction { binding.locationContainer.visibility = View.VISIBLE }
                    .start()

                binding.previous.animateAlphaTo(1f, false)

                // On the map step next becomes the submit button with a check icon.
                binding.next.setText(R.string.add_problem_report_problem)
                binding.next.updateCompoundDrawables(right = R.drawable.ic_check)
            }
        }
    }

    /**
     * Állítsuk át a fragmentContainernek a beállításait, hogy ne takarja semmi, amikor a
     * problémajelölésre szolgál.
     * @param toFull ha true, akkor állítsa be, hogy full, amúgy meg állítsa vissza eredetinek.
     */
    private fun setFragmentDimensionsToFull(toFull: Boolean) {
        binding.navigationContainer.clearAnimation()

        // With toFull, the top padding is just the system top inset (0 when no insets are known)
        // and the bottom is 0; otherwise these are the same values setupViews computed from the
        // location and navigation containers.
        val top = if (toFull) insets?.systemTop ?: 0 else binding.locationContainer.height
        val bottom = if (toFull) 0
        else binding.navigationContainer.height +
                binding.navigationContainer.marginTop + binding.navigationContainer.marginBottom

        // Animated only when the preference returns true; the evaluator gets the start and end as
        // (top, bottom) pairs, and each frame's Pair is applied as padding.
        if (DashboardPreferences.getIsPremiumEnabled(this) == true) {
            val animator = ValueAnimator
                .ofObject(IntPairEvaluator(), binding.fragmentContainer.paddingTop to top, binding.fragmentContainer.paddingBottom to bottom)

            animator.duration = 300

            animator.addUpdateListener { animation ->
                val pair = (animation.animatedValue as Pair<Int, Int>)

                binding.fragmentContainer.updatePadding(top = pair.first, bottom = pair.second)
            }

            animator.start()
        } else {
            binding.fragmentContainer.updatePadding(top = top, bottom = bottom)
        }
    }

    /**
     * Priority: an open camera is closed first; the first step asks before cancelling; any later
     * step is popped by the superclass, after the map step's padding is restored.
     */
    override fun onBackPressed() {
        if (isCameraOpen) {
            closeCamera()

            return
        }

        when (currentFragment) {
            is ChooseProblemCategoryFragment -> {
                showActionDialog(
                    this,
                    title = R.string.add_problem_exit_title,
                    message = R.string.add_problem_exit_warning,
                    positive = R.string.add_problem_exit_continue_action,
                    negative = R.string.add_problem_exit_exit_action
                ) {
                    if (it == DialogReaction.NEGATIVE) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
            else -> {
                // Must run before super.onBackPressed, while currentFragment is still the map
                // step.
                if (currentFragment is MarkProblemLocationFragment) {
                    setFragmentDimensionsToFull(false)
                }

                super.onBackPressed()
            }
        }
    }

    /**
     * Elküldjük a problémát a szerverre.
     * Ellenőrizzük azt is, hogy be van e állíotva kép.
     * Ha nincs, akkor ne is.
     */
    private fun reportProblem() {
        val hasImage = hasImage

        // Without a photo nothing is sent and the controls stay enabled.
        if (!hasImage) {
            Toast.makeText(this, R.string.add_problem_image_empty, Toast.LENGTH_SHORT).show()

            return
        }

        // Jöjjön egy kis loading!
        binding.progress.visibility = View.VISIBLE

        // A gombokat kvázi letiltjuk.
        binding.navigationContainer.alpha = 0.4f
        // The buttons stay disabled until onReportResponse enables them again, so next cannot
        // submit a second time while a request is running.
        binding.next.isEnabled = false
        binding.previous.isEnabled = false

        val imageFile = cameraFragment.imageFile

        val phoneNumber = UserDBHelper.getPhoneNumber()

        // The phone number dialog appears only when no number is stored and the preference still
        // allows asking; whatever the answer, the report is sent afterwards, and a non-null number
        // is first saved through the ViewModel.
        if (phoneNumber.isNullOrEmpty() && Preferences.getShouldShowPhoneNumberDialog(this)) {
            showPhoneNumberDialog(this) { number ->
                number?.let {
                    viewModel.addPhoneNumber(it)
                }

                // The build's API URL and flavor choose between reportProblemNew and
                // reportProblem; both get the image, a Geocoder and onReportResponse as the
                // callback.
                if (BuildConfig.API_URL == "mobile-ws/v2.3" && BuildConfig.FLAVOR != "pilisvorosvar") {
                    viewModel.reportProblemNew(imageFile!!, Geocoder(this), ::onReportResponse)
                } else {
                    viewModel.reportProblem(imageFile!!, Geocoder(this), ::onReportResponse)
                }
            }
        } else {
            // The same choice as in the dialog branch, used when no phone number prompt is needed.
            if (BuildConfig.API_URL == "mobile-ws/v2.3" && BuildConfig.FLAVOR != "pilisvorosvar") {
                viewModel.reportProblemNew(imageFile!!, Geocoder(this), ::onReportResponse)
            } else {
                viewModel.reportProblem(imageFile!!, Geocoder(this), ::onReportResponse)
            }
        }
    }

    /**
     * A bejelentés eredményének feldolgozása.
     */
    private fun onReportResponse(result: Result<Boolean>) {
        // launchWhenResumed holds the block until the activity is resumed, so a result that
        // arrives while it is in the background updates the views and shows dialogs only after the
        // user returns.
        lifecycleScope.launchWhenResumed {
            binding.progress.visibility = View.GONE

            // A gombokat újra engedélyezzük.
            binding.navigationContainer.alpha = 1f
            binding.next.isEnabled = true
            binding.previous.isEnabled = true

            // Each failure maps to a message: encoding problems and unknown errors to the generic
            // report error, IO and HTTP errors to the no-connection text, and RpcException to its
            // own message.
            result.exceptionOrNull()?.let { throwable ->
                when (throwable) {
                    is EncodingException -> {
                        showMessageDialog(this@AddProblemActivity, null, R.string.add_problem_report_error)
                    }
                    is IOException,
                    is HttpException -> {
                        showMessageDialog(this@AddProblemActivity, null, R.string.error_no_connection)
                    }
                    is RpcException -> {
                        showMessageDialog(this@AddProblemActivity, null, throwable.message)
                    }
                    else -> {
                        showMessageDialog(this@AddProblemActivity, null, R.string.add_problem_report_error)
                    }
                }
            }

            // Only success sets RESULT_OK; the activity finishes from the thank-you dialog's
            // callback, and onDestroy then deletes the images.
            if (result.isSuccess) {
                setResult(RESULT_OK)

                showThankYouDialog(this@AddProblemActivity) {
                    finish()
                }
            }
        }
    }

    /**
     * Ha valami hibát észleltünk, akkor ezt érjük el, hogy egy picit hibajelzést adjunk a felhasználónak.
     */
    private fun shakeFragment() {
        // The keyframes 0, -10, 0, 10, 0, -10, 0 give six equal segments of 50 ms within 300 ms;
        // they set the absolute x, so the container ends at x = 0.
        val animation = ValueAnimator.ofFloat(0f, -10f, 0f, 10f, 0f, -10f, 0f).apply {
            duration = 300
        }

        animation.addUpdateListener {
            binding.fragmentContainer.x = it.animatedValue as Float
        }

        animation.start()
    }

    /**
     * Called once a photo has been captured; it collapses the camera so the steps show again.
     */
    fun onImageTaken() {
        closeCamera()
    }

    /**
     * A helyadatokat kéri le.
     */
    private fun startLocationService() {
        // A null request skips everything; otherwise the settings client checks that the device
        // settings meet the high-accuracy request before any updates start.
        locationRequest?.let {
            val builder = LocationSettingsRequest
                .Builder().addLocationRequest(it)

            LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
                .addOnSuccessListener(this) {
                    // All location settings are satisfied. The client can initialize
                    // location requests here.
                    startLocationUpdates()
                }
                .addOnFailureListener(this) { exception ->
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    if (exception is ResolvableApiException) {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        runCatching {
                            // Shows the system dialog, whose answer arrives in onActivityResult
                            // under LOCATION_REQUEST_CHECK_SETTINGS; if the dialog cannot be
                            // launched, the rationale dialog is shown instead.
                            exception.startResolutionForResult(
                                this,
                                LOCATION_REQUEST_CHECK_SETTINGS
                            )
                        }.onFailure {
                            openLocationSettings()
                        }
                    } else {
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        openLocationSettings()
                    }
                }
        }
    }

    /**
     * Amikor kikapcsolt GPS, akkor elindítjuk a beállítási activityt, hogy foglalkozzanak vele.
     */
    private fun openLocationSettings() {
        // Positive tries to open the system location settings, and runCatching absorbs the failure
        // when nothing can handle the Intent; negative ends the report flow; any other reaction
        // does nothing.
        showActionDialog(
            this,
            message = R.string.app_problem_location_permission_rationale,
            positive = R.string.app_problem_location_permission_rationale_positive,
            negative = R.string.app_problem_location_permission_rationale_negative
        ) {
            when (it) {
                DialogReaction.POSITIVE -> {
                    runCatching {
                        startActivity(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        )
                    }
                }
                DialogReaction.NEGATIVE -> {
                    finish()
                }
                else -> {}
            }
        }
    }

    /**
     * The lint check is suppressed, but the call still needs location permission at runtime.
     * Updates are delivered on the main looper, so the callback can touch views directly.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * High accuracy, with updates every 10 s and never faster than every 5 s.
     */
    private val locationRequest: LocationRequest? by lazy {
        LocationRequest.create()?.apply {
            interval = 10000 // 10 másodperc
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // Every non-null fix starts the camera once the fragment exists, so the camera
                // comes up only after location works.
                if (locationResult != null && locationResult.lastLocation != null) {
                    // Elindítjuk a kamerát, ha be van állítva.
                    if (::cameraFragment.isInitialized) {
                        cameraFragment.startCamera()
                    }

                    // A jelerősséget csak előtérben frissítjük.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        // The accuracy in meters of the latest fix picks the icon in
                        // setSignalData.
                        setSignalData(locationResult.lastLocation!!.accuracy)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // a GPS-es ActivityResult
        if (requestCode == LOCATION_REQUEST_CHECK_SETTINGS) {
            // Any result other than RESULT_OK from the resolution dialog sets the flag, and
            // onResume then shows the rationale dialog.
            shouldOpenLocationSettings = resultCode != RESULT_OK
        }
    }

    override fun onDestroy() {
        // The captured images are deleted when the activity finishes, whether the report was sent or not.
        if (isFinishing) {
            // isFinishing is false when the activity is recreated for a configuration change, so
            // captured images survive rotation and are removed only when the flow really ends.
            problemImageDirectory(this).deleteRecursively()
        }

        super.onDestroy()
    }
}
