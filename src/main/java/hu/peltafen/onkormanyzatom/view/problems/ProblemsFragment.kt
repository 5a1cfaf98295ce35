/*
 * Shows problems near the user's location, loaded through a view model shared with the host
 * activity, and launches screens that open or add a problem. Location drives the flow: onResume
 * checks the fine-location permission, then the device location settings, then requests updates
 * whose callback writes currentLocation. The currentLocation setter starts the first fetch,
 * reveals the add button when categories are already loaded, and opens any detail id passed in the
 * arguments. Both launched contracts report back to onActivityResult(Boolean), which refetches on
 * true, and updates stop in onPause.
 */
package hu.peltafen.onkormanyzatom.view.problems

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.preferences.Preferences
import hu.peltafen.onkormanyzatom.databinding.FragmentProblemsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.createLocationRequest
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.viewLifecycleScope
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.DialogReaction
import hu.peltafen.onkormanyzatom.view.dialog.showActionDialog
import hu.peltafen.onkormanyzatom.view.dialog.showLocationOutOfBoundsDialog
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.dialog.showNearbyProblemsDialog

class ProblemsFragment : BaseFragment<FragmentProblemsBinding>(), OnItemClickListener<Problem>, ActivityResultCallback<Boolean> {

  /**
   * Set by the settings-resolution result when the user did not accept; read once by the next
   * onResume, which then shows the settings dialog instead of checking permission again.
   */
  private var shouldOpenLocationSettings: Boolean = false
  /**
   * When true, the next non-null location fetches again even if one was already known; the setter
   * clears it after every non-null assignment.
   */
  var shouldRefresh: Boolean = false

  /**
   * Scoped to the activity, so the my/solved selection outlives this fragment; onDestroy resets it
   * for that reason.
   */
  internal val viewModel: ProblemsViewModel by activityViewModels()
  val adapter: ProblemsAdapter by lazy { ProblemsAdapter(this) }

  private val locationClient: FusedLocationProviderClient by lazy { LocationServices.getFusedLocationProviderClient(requireContext()) }
  /**
   * Keeps only the last location of each batch; updates are delivered on the main looper, so the
   * setter may touch views.
   */
  private val locationCallback: LocationCallback by lazy {
    object : LocationCallback() {
      override fun onLocationResult(locationResult: LocationResult?) {
        locationResult?.let {
          currentLocation = it.lastLocation
        }
      }
    }
  }

  /**
   * Null assignments are ignored, so the last known location is kept. Only the first fix, or a fix
   * while shouldRefresh is set, triggers a fetch. Example: fix A arrives first, so it fetches,
   * shows the add button and opens a pending detail; a later fix B with shouldRefresh false is
   * only stored.
   */
  var currentLocation: Location? = null
    set(value) {
      value?.let {
        if (shouldRefresh) {
          binding.swipeRefresh.isRefreshing = true
          viewModel.fetchProblems(it.getLatLng())
        } else if (field == null) {
          binding.swipeRefresh.isRefreshing = true
          viewModel.fetchProblems(it.getLatLng())

          viewModel.problemCategories.value?.let {
            if (it.isNotEmpty()) {
              binding.add.animate().alpha(1.0f).setDuration(200L).start()
            }
          }

          // Fragment arguments survive recreation, so removing the key keeps the detail from
          // opening a second time.
          if (arguments?.containsKey(DETAIL_ID) == true) {
            openDetail(requireArguments().getLong(DETAIL_ID))
            arguments?.remove(DETAIL_ID)
          }
        }
        shouldRefresh = false
        field = it
      }
    }

  /**
   * May be null, in which case startLocationService does nothing and no location ever arrives.
   */
  private val locationRequest: LocationRequest? by lazy { createLocationRequest() }
  private lateinit var itemDecoration: SpaceItemDecoration
  /**
   * Becomes true once the system permission dialog has returned. checkPermission uses it to tell
   * "never asked" from "denied for good", since the rationale flag is false in both cases.
   */
  var permissionRequested: Boolean = false

  /**
   * The result can arrive before the fragment resumes, so starting the service waits for the
   * resumed state.
   */
  private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    permissionRequested = true
    if (isGranted) {
      viewLifecycleScope.launchWhenResumed {
        startLocationService()
      }
    }
  }

  /**
   * Both contracts use this fragment as their callback, so one onActivityResult(Boolean) handles
   * adding and connecting.
   */
  private val addProblemContract = registerForActivityResult(AddProblemContract(), this)
  private val connectProblemContract = registerForActivityResult(ConnectProblemContract(), this)

  override fun getLayoutResId(): Int = R.layout.fragment_problems

  override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
    super.onWindowInsetChanged(insets)

    // Leaves room below the last list item so the add button does not cover it
    binding.add.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        // The listener is added before the margin update below, so it reads the new margin.
        // Example: with a 150 px button, an 84 px margin and dp16 of 48, the last item gets 150 +
        // 84 + 96 = 330 px of space.
        val addBottom = v.height + (v.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin + dp16 * 2
        // The decoration is built only once, so later inset changes reuse the spacing computed
        // first.
        if (!::itemDecoration.isInitialized) {
          itemDecoration = SpaceItemDecoration(0, 0, addBottom)
        }
        binding.itemDecoration = itemDecoration
      }
    })
    binding.add.apply {
      updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.systemBottom + dp16 }
    }
    binding.swipeRefresh.apply {
      updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = insets.systemBottom }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.adapter = adapter
    setupViews()
    observeData()
  }

  private fun setupViews() {
    binding.recyclerView.setHasFixedSize(true)

    binding.swipeRefresh.setOnRefreshListener {
      currentLocation?.let { viewModel.fetchProblems(it.getLatLng()) }
    }
    // The labels only flip the switch; its listener does the work, with checked meaning solved
    // problems.
    binding.myProblemsContainer.setOnClickListener { binding.typeSwitch.isChecked = false }
    binding.solvedProblemsContainer.setOnClickListener { binding.typeSwitch.isChecked = true }
    binding.typeSwitch.setOnCheckedChangeListener { _, checked ->
      if (checked) {
        viewModel.requireSolvedProblems()
      } else {
        viewModel.requireMyProblems()
      }
      refreshTextFonts(checked)
    }
    binding.add.setOnClickListener {
      // This guard is what makes the non-null assertions in addProblem hold.
      if (viewModel.problemCategories.value.isNullOrEmpty() || currentLocation == null) {
        Toast.makeText(requireContext(), R.string.problems_wait_to_load, Toast.LENGTH_SHORT).show()
      } else {
        startAddProblem()
      }
    }
  }

  private fun observeData() {
    // The observer removes itself after the first non-empty list, so it reveals the button at most
    // once. If the location comes later, the setter reveals the button instead.
    viewModel.problemCategories.observe(viewLifecycleOwner, Observer {
      if (it.isNullOrEmpty()) return@Observer
      viewModel.problemCategories.removeObservers(viewLifecycleOwner)
      if (currentLocation != null) {
        binding.add.animate().alpha(1.0f).setDuration(200L).start()
      }
    })
    viewModel.problems.observe(viewLifecycleOwner, Observer {
      binding.swipeRefresh.isRefreshing = false
      binding.emptyText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
      // The size is read before submitList because currentList changes once the diff is applied.
      // Decorations are recomputed only when the item count changed.
      val currentSize = adapter.currentList.size
      adapter.submitList(it) {
        binding.recyclerView.smoothScrollToPosition(0)
        if (currentSize != it.size) {
          binding.recyclerView.invalidateItemDecorations()
        }
      }
    })
  }

  override fun onResume() {
    super.onResume()

    // After a declined settings resolution, the settings dialog is shown once; otherwise the whole
    // permission, settings and updates chain starts again.
    if (shouldOpenLocationSettings) {
      openLocationSettings()
      shouldOpenLocationSettings = false
    } else {
      checkPermission()
    }
  }

  override fun onPause() {
    // Updates stop while paused and restart through checkPermission in onResume.
    locationClient.removeLocationUpdates(locationCallback)
    super.onPause()
  }

  /**
   * Fetches a single problem by id, sends any failure to resolveNetworkError, and on success opens
   * it through the same path as a list click.
   */
  fun openDetail(id: Long) {
    binding.swipeRefresh.isRefreshing = true
    viewModel.fetchProblem(id) { result ->
      binding.swipeRefresh.isRefreshing = false
      result.exceptionOrNull()?.let { resolveNetworkError(it) }
      if (result.isSuccess) onItemClick(result.getOrThrow())
    }
  }

  /**
   * When checked, the my-problems label gets the light font and the solved label the bold one;
   * otherwise the other way round.
   */
  private fun refreshTextFonts(checked: Boolean) {
    val selected = ResourcesCompat.getFont(requireContext(), R.font.roboto_light)
    val unselected = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
    binding.myProblems.typeface = if (checked) selected else unselected
    binding.solvedProblems.typeface = if (checked) unselected else selected
  }

  override fun onItemClick(item: Problem) {
    val bundle = bundleOf(
      "problem" to item
    )

    connectProblemContract.launch(bundle)
  }

  /**
   * The decision order is: no location gives a message; a location outside the area (per
   * viewModel.isInside) gives the out-of-bounds dialog; otherwise nearby problems or the tutorial
   * come before adding.
   */
  private fun startAddProblem() {
    val location = currentLocation
    if (location == null) {
      showMessageDialog(requireContext(), message = R.string.problems_location_not_found)
    } else if (viewModel.isInside(location)) {
      // With this module on, existing nearby problems are shown first; the dialog's callback still
      // lets the user go on to add a new one.
      if (MunicipalityDBHelper.modules.unsolvedProblemsView) {
        val nearbyProblems = viewModel.getNearbyProblems(location)

        if (nearbyProblems.isNullOrEmpty()) {
          // The tutorial shows until it is dismissed once; the flag is cleared before addProblem
          // runs.
          if (Preferences.getShouldShowProblemsTutorial(requireContext())) {
            showMessageDialog(requireContext(), null, R.string.problems_tutorial_text, false) {
              Preferences.setShouldShowProblemsTutorial(requireContext(), false)
              addProblem()
            }
          } else {
            addProblem()
          }
        } else {
          showNearbyProblems(nearbyProblems)
        }
      } else {
        if (Preferences.getShouldShowProblemsTutorial(requireContext())) {
          showMessageDialog(requireContext(), null, R.string.problems_tutorial_text, false) {
            Preferences.setShouldShowProblemsTutorial(requireContext(), false)
            addProblem()
          }
        } else {
          addProblem()
        }
      }
    } else {
      showLocationOutOfBoundsDialog(requireContext(), location)
    }
  }

  private fun showNearbyProblems(problems: List<Problem>) {
    requireContext().showNearbyProblemsDialog(problems, this) {
      addProblem()
    }
  }

  private fun addProblem() {
    // The list is copied into an ArrayList, which is Serializable, so bundleOf can store it.
    val problemCategories = viewModel.problemCategories.value!!
    val problemLocation = currentLocation!!
    val bundle = bundleOf(
      "problem_categories" to ArrayList(problemCategories),
      "problem_location" to problemLocation
    )

    addProblemContract.launch(bundle)
  }

  override fun onActivityResult(result: Boolean?) {
    // Only a true result refetches, using the last known location; launchWhenCreated defers the UI
    // work until the view lifecycle is at least created.
    if (result == true) {
      currentLocation?.let {
        viewLifecycleScope.launchWhenCreated {
          binding.swipeRefresh.isRefreshing = true
          viewModel.fetchProblems(it.getLatLng())
        }
      }
    }
  }

  private fun checkPermission() {
    // The branches are: granted starts the service; a rationale shows the dialog; no rationale
    // after an earlier request means a permanent denial, and that dialog sends the user to app
    // settings; otherwise this is the first request.
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      startLocationService()
    } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
      showLocationPermissionRationaleDialog()
    } else if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && permissionRequested) {
      showLocationPermissionRationaleDialog()
    } else {
      locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
  }

  internal fun startLocationService() {
    locationRequest?.let {
      // The settings check must pass before updates start. A resolvable failure shows the system
      // resolution dialog with LOCATION_REQUEST_CHECK_SETTINGS, and other failures fall back to
      // the manual settings dialog.
      val builder = LocationSettingsRequest.Builder().addLocationRequest(it)
      LocationServices.getSettingsClient(requireContext())
        .checkLocationSettings(builder.build())
        .addOnSuccessListener(requireActivity()) { startLocationUpdates() }
        .addOnFailureListener(requireActivity()) { ex ->
          currentLocation = null
          if (ex is ResolvableApiException) {
            runCatching {
              ex.startResolutionForResult(requireActivity(), LOCATION_REQUEST_CHECK_SETTINGS)
            }.onFailure { openLocationSettings() }
          } else {
            openLocationSettings()
          }
        }
    }
  }

  private fun startLocationUpdates() {
    // The main looper delivers callbacks on the UI thread, which the currentLocation setter needs.
    locationClient.requestLocationUpdates(
      locationRequest,
      locationCallback,
      Looper.getMainLooper()
    )
  }

  /**
   * The positive button opens the system location settings; the negative button, or a failure to
   * start that screen, leaves this screen.
   */
  private fun openLocationSettings() {
    showActionDialog(
      requireContext(),
      null,
      R.string.problems_location_permission_rationale,
      R.string.problems_location_permission_rationale_positive,
      R.string.problems_location_permission_rationale_negative
    ) { reaction ->
      when (reaction) {
        DialogReaction.POSITIVE -> runCatching { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }.onFailure { onBackPressed() }
        DialogReaction.NEGATIVE -> onBackPressed()
        else -> {
        }
      }
    }
  }

  private fun showLocationPermissionRationaleDialog() {
    showActionDialog(
      requireContext(),
      null,
      R.string.problems_location_permission_rationale,
      R.string.problems_location_permission_rationale_positive,
      R.string.problems_location_permission_rationale_negative
    ) { reaction ->
      when (reaction) {
        DialogReaction.POSITIVE -> {
          // After a permanent denial the system dialog will not appear again, so the app's own
          // details page is opened instead of asking.
          if (permissionRequested) {
            runCatching {
              startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
                data = Uri.parse("package:${requireContext().packageName}")
                Intent(this)
              })
            }.onFailure { onBackPressed() }
          } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
          }
        }
        DialogReaction.NEGATIVE -> onBackPressed()
        else -> {
        }
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Only the settings-resolution request code is handled; any result other than OK makes the
    // next onResume show the settings dialog.
    if (requestCode == LOCATION_REQUEST_CHECK_SETTINGS) {
      shouldOpenLocationSettings = resultCode != Activity.RESULT_OK
    }
  }

  override fun onDestroy() {
    // The view model outlives this fragment, so the list choice goes back to my problems for the
    // next instance.
    viewModel.requireMyProblems()
    super.onDestroy()
  }

  companion object {
    const val TAG = "ProblemsFragment"

    private const val DETAIL_ID = "detail_id"
    private const val LOCATION_REQUEST_CHECK_SETTINGS = 8759

    fun newInstance(): ProblemsFragment = ProblemsFragment()
    /**
     * The id is opened only after the first location fix arrives, through the currentLocation
     * setter.
     */
    fun newInstance(problemId: Long): ProblemsFragment = ProblemsFragment().apply { arguments = bundleOf(DETAIL_ID to problemId) }
  }
}
