package hu.peltafen.onkormanyzatom.view.smart_map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.CityCardCategory
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.databinding.FragmentSmartMapBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.hideKeyboard
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.base.onToolbarExtraChanged
import hu.peltafen.onkormanyzatom.view.city_card_detail.CityCardDetailActivity
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.smart_map_cluster.SmartMapClusterFragment
import hu.peltafen.onkormanyzatom.view.smart_map_filter.SmartMapFilterFragment

/**
 * Fragment that displays the smart map of the application.
 * It shows city cards on a map or in a list, depending on the view type.
 */
class SmartMapFragment : BaseFragment<FragmentSmartMapBinding>(), ToolbarExtraProvider,
  MapViewProvider,
  OnItemClickListener<CityCard> {
  private val viewModel: SmartMapViewModel by activityViewModels()

  /**
   * Google Maps instance.
   */
  lateinit var map: GoogleMap

  /**
   * Cluster manager for the map.
   */
  lateinit var clusterManager: ClusterManager<CityCard>

  /**
   * Type of view: 0 for map, 1 for list.
   */
  var viewType = 0

  /**
   * Adapter for the RecyclerView displaying city cards.
   */
  val adapter by lazy { CityCardAdapter(this) }

  /**
   * Item decoration for adding space between items.
   */
  val spaceItemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }

  override fun getLayoutResId() = R.layout.fragment_smart_map

  override val mapView: MapView
    get() = binding.map

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The view model is shared at activity scope, so the category is reset here or a previous
    // filter choice would carry over.
    viewModel.selectedCategory = CityCardCategory.TYPE_ALL
    addFilterFragment()
  }

  /**
   * Adds the filter fragment.
   */
  private fun addFilterFragment() {
    addFragment(SmartMapFilterFragment.newInstance(true), "SmartMapFilterFragment")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.adapter = adapter
    binding.itemDecoration = spaceItemDecoration
    setupViews()
    observeData()
  }

  /**
   * Sets up the views of the fragment.
   */
  private fun setupViews() {
    binding.map.getMapAsync {
      map = it
      setupMap()
    }

    binding.search.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable) {
        viewModel.search(s)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })

    binding.viewSwitch.setOnClickListener {
      switchView()
    }
  }

  /**
   * Observes the data from the viewModel.
   */
  private fun observeData() {
    viewModel.mapCards.observe(viewLifecycleOwner) {
      // setText triggers the TextWatcher, so this also calls viewModel.search with an empty query.
      binding.search.setText("")
      // Until getMapAsync has set the map, cards are not drawn here; setupMap adds them later from
      // the LiveData's current value.
      if (this::map.isInitialized) addPois(it)
    }

    viewModel.listCards.observe(viewLifecycleOwner) {
      adapter.submitList(it)
    }
  }

  /**
   * Handles window insets change.
   * @param insets The new window insets.
   */
  override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
    super.onWindowInsetChanged(insets)

    binding.cardsRecycler.updateLayoutParams<ViewGroup.MarginLayoutParams> {
      // The bottom margin matches the system bar inset, so the last cards are not hidden behind
      // the navigation bar.
      bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
    }
  }

  /**
   * Switches between the map and list view.
   */
  private fun switchView() {
    hideKeyboard(binding.search)

    when (viewType) {
      0 -> {
        // Switching to list view
        binding.viewSwitcher.inAnimation =
          AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
        binding.viewSwitcher.outAnimation =
          AnimationUtils.loadAnimation(context, R.anim.slide_out_right)
        binding.switchIcon.setImageResource(R.drawable.ic_map)
        // The map is paused while the list is shown and resumed only after the switcher brings it
        // back.
        binding.map.onPause()
        viewType = 1
        binding.viewSwitcher.showNext()
      }

      1 -> {
        // Switching to map view
        binding.viewSwitcher.inAnimation =
          AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        binding.viewSwitcher.outAnimation =
          AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        binding.switchIcon.setImageResource(R.drawable.ic_list)
        viewType = 0
        binding.viewSwitcher.showPrevious()
        binding.map.onResume()
      }

      else -> {}
    }
  }

  /**
   * Sets up the Google Maps instance.
   */
  private fun setupMap() {
    setupCluster()

    // If the style cannot be loaded, the error is swallowed and the map keeps its default look.
    runCatching {
      map.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
          requireContext(),
          R.raw.map_style
        )
      )
    }

    // Routing the map's info windows through the marker manager lets the per-collection adapter
    // set below supply the view.
    map.setInfoWindowAdapter(clusterManager.markerManager)

    // Without saved map settings the camera stays at the map's default position.
    val mapSettings = MunicipalityDBHelper.mapSettings
    if (mapSettings != null) {
      map.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
          mapSettings.center,
          mapSettings.zoomLevel
        )
      )
    }

    val hasLocationPermission = ContextCompat.checkSelfPermission(
      requireContext(),
      Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED

    // The my-location layer is enabled only with fine location granted; enabling it without that
    // permission throws a SecurityException.
    map.setMyLocationEnabled(hasLocationPermission)

    // The map arrives asynchronously, so cards delivered before it was ready were skipped by the
    // observer; this replays them once the view is started.
    if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      if (!viewModel.mapCards.value.isNullOrEmpty()) {
        addPois(viewModel.mapCards.value ?: emptyList())
      }
    }
  }

  /**
   * Sets up the cluster manager for the map.
   */
  private fun setupCluster() {
    clusterManager = ClusterManager(requireContext(), map)
    clusterManager.renderer = CityCardRenderer(requireContext(), map, clusterManager)
    // Returning true consumes the click, so the map's default marker handling does not also run
    // for a cluster.
    clusterManager.setOnClusterClickListener {
      addFragment(SmartMapClusterFragment.newIntance(it.items), "SmartMapClusterFragment")
      true
    }
    clusterManager.setOnClusterItemInfoWindowClickListener {
      val intent = Intent(requireContext(), CityCardDetailActivity::class.java)
          .putExtra("city_card", it)
      startActivity(intent)
    }

    val infoWindowAdapterView = layoutInflater.inflate(R.layout.item_map_info, null, false)
    clusterManager.markerCollection.setInfoWindowAdapter(CityCardInfoAdapter(infoWindowAdapterView))

    // The cluster manager must receive camera-idle, marker-click and info-window-click events
    // itself, or re-clustering on zoom and its click listeners never fire.
    map.setOnCameraIdleListener(clusterManager)
    map.setOnMarkerClickListener(clusterManager)
    map.setOnInfoWindowClickListener(clusterManager)
  }

  /**
   * Adds points of interest to the map.
   * @param pois The list of points of interest to add.
   */
  private fun addPois(pois: List<CityCard>) {
    binding.search.setText("")
    hideKeyboard(binding.search)
    clusterManager.clearItems()
    clusterManager.addItems(pois)
    clusterManager.cluster()
    // The toolbar icon depends on the selected category, so it is refreshed whenever new points
    // are shown.
    onToolbarExtraChanged()
  }

  /**
   * Handles item click events.
   * @param item The clicked city card.
   */
  override fun onItemClick(item: CityCard) {
    val intent = Intent(requireContext(), CityCardDetailActivity::class.java)
      .putExtra("city_card", item)
    startActivity(intent)
  }

  /**
   * Gets the extra icon for the toolbar.
   * @return The Drawable for the extra icon.
   */
  override val extraIcon: Drawable? get() {
    // TYPE_ALL shows the generic filter icon, favorites a fixed icon, any other category its own
    // drawable.
    return if (viewModel.selectedCategory == CityCardCategory.TYPE_ALL) {
      ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter)
    } else if (viewModel.selectedCategory == CityCardCategory.TYPE_FAVORITE) {
      ContextCompat.getDrawable(requireContext(), R.drawable.ic_city_card_category_favorite)
    } else {
      ImageProvider.getCityCardCategoryDrawable(
        requireContext(),
        viewModel.selectedCategory
      )
    }
  }

  /**
   * Handles extra icon click events.
   */
  override fun onExtraClick() {
    hideKeyboard(binding.search)

    // The filter is added on top of this fragment and put on the back stack, so Back closes it.
    parentFragmentManager.beginTransaction().apply {
      setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
      add(
        (activity as BaseActivity<*>).fragmentContainerId,
        SmartMapFilterFragment.newInstance(), "SmartMapFilterFragment"
      )
      addToBackStack("SmartMapFilterFragment")
      commit()
    }
  }

  /**
   * MapView needs lifecycle callbacks forwarded, including low-memory events.
   */
  override fun onLowMemory() {
    binding.map.onLowMemory()
    super.onLowMemory()
  }

  companion object {
    /**
     * Tag for the SmartMapFragment.
     */
    const val TAG = "SmartMapFragment"

    /**
     * Creates a new instance of SmartMapFragment.
     * @return A new instance of SmartMapFragment.
     */
    fun newInstance() = SmartMapFragment()
  }
}
