/*
 * Lets the user pick a problem location on a Google map, limited to a circle around a starting
 * location passed as a fragment argument. Once the map is ready, setupMap sets a zoom floor and
 * the starting camera, then after a delay confines the camera, places the marker and shades
 * everything outside the circle. Taps inside the circle move the shared marker options, redraw the
 * map and store the point in the activity-scoped AddProblemViewModel; taps outside are ignored.
 * The view model must already hold marked coordinates before setup, since both the camera and the
 * marker read them.
 */
package hu.peltafen.onkormanyzatom.view.mark_problem

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.databinding.FragmentMarkProblemLocationBinding
import hu.peltafen.onkormanyzatom.util.createCircleLatLngs
import hu.peltafen.onkormanyzatom.util.distanceBetween
import hu.peltafen.onkormanyzatom.util.getLatLng
import hu.peltafen.onkormanyzatom.util.toLatLngBounds
import hu.peltafen.onkormanyzatom.view.add_problem.AddProblemViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.MapViewProvider
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MarkProblemLocationFragment : BaseFragment<FragmentMarkProblemLocationBinding>(), MapViewProvider {

    companion object {
        const val TAG = "MarkProblemLocationFragment"
        private const val DEFAULT_ACCEPT_RADIUS = 200
        private const val MAX_ACCEPT_RADIUS = 400
        private const val CENTER = "center"

        /**
         * The only place the CENTER argument is set; centerLocation fails with a null assertion if
         * the fragment is created any other way.
         */
        fun newInstance(center: Location): MarkProblemLocationFragment {
            val fragment = MarkProblemLocationFragment()
            fragment.arguments = bundleOf(CENTER to center)
            return fragment
        }
    }

    private lateinit var map: GoogleMap
    private val handler = Handler()
    private val centerLocation by lazy { requireArguments().getParcelable<Location>(CENTER)!! }
    private val center by lazy { centerLocation.getLatLng() }
    /**
     * Clamps the location's accuracy to between 200 and 400 meters, so an accuracy of 57.6 gives
     * 200, 310.4 gives 310 and 1000 gives 400.
     */
    private val acceptRadius by lazy {
        max(DEFAULT_ACCEPT_RADIUS, min(centerLocation.accuracy.roundToInt(), MAX_ACCEPT_RADIUS))
    }
    /**
     * Built once and mutated by onMapClick, so the same options always carry the latest tapped
     * position.
     */
    private val marker by lazy {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_marker)
        val bitmap = drawable?.toBitmap()

        return@lazy MarkerOptions()
            .position(viewModel.markedCoordinates.value!!)
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    private val viewModel by activityViewModels<AddProblemViewModel>()
    private val circle by lazy { createCircleLatLngs(center, acceptRadius) }

    override fun getLayoutResId() = R.layout.fragment_mark_problem_location

    override val mapView get() = binding.map

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.map.getMapAsync { googleMap -> setupMap(googleMap) }
    }

    private fun setupMap(googleMap: GoogleMap) {
        map = googleMap

        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        googleMap.uiSettings.isTiltGesturesEnabled = false

        // Only the default radius of 200 gets zoom 16; any larger radius zooms out to 15.5 so the
        // wider circle fits, and this zoom also becomes the minimum the user can reach.
        val zoom = if (acceptRadius <= DEFAULT_ACCEPT_RADIUS) 16f else 15.5f

        googleMap.setMinZoomPreference(zoom)

        // A style that fails to load is swallowed and the map keeps its default look.
        runCatching {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    R.raw.map_style
                )
            )
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(viewModel.markedCoordinates.value, zoom))
        googleMap.setOnMapClickListener(::onMapClick)

        // Camera bounds, marker and overlays are applied after a short delay
        handler.postDelayed({
            // Restricts the camera target to the bounding box of the circle's points.
            googleMap.setLatLngBoundsForCameraTarget(circle.toLatLngBounds())
            googleMap.addMarker(marker)
            drawBounds()
        }, 500)
    }

    private fun drawBounds() {
        // A fixed rectangle whose circle-shaped hole leaves only the accepted area unshaded.
        val globe = mutableListOf(
            LatLng(49.147983, 24.000000),
            LatLng(49.147983, 15.425442),
            LatLng(45.482311, 15.425442),
            LatLng(45.482311, 24.000000)
        )

        val circleOptions = CircleOptions()
            .center(center)
            .radius(acceptRadius.toDouble()) // In meters
            .strokeColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            .strokeWidth(3f)

        val polygon = PolygonOptions()
            .addAll(globe)
            .addHole(circle)
            .fillColor(ContextCompat.getColor(requireContext(), R.color.black_30))

        map.addPolygon(polygon)
        map.addCircle(circleOptions)
    }

    private fun onMapClick(latLng: LatLng) {
        // Taps farther than acceptRadius meters from the center are ignored, so the stored
        // coordinates always stay inside the circle.
        if (distanceBetween(center, latLng) <= acceptRadius) {
            marker.position(latLng)
            // clear removes the polygon, circle and old marker too, which is why the bounds and
            // marker are added again afterwards.
            map.clear()
            drawBounds()
            map.addMarker(marker)
            viewModel.setCurrentCoordinates(latLng)
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed setup so it cannot touch the map or context after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        if (::map.isInitialized) map.clear()
        super.onDestroyView()
    }
}
