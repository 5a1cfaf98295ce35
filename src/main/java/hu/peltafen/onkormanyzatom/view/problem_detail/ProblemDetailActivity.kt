/*
 * Shows one Problem passed in through the launching Intent, with its details bound into the
 * layout. It draws a fixed map centred on the problem's location, lists the status log newest
 * first, and opens tapped images in a fullscreen viewer. When the unsolved-problems module is on
 * and the user may connect, a button sends a connect request on a background thread. The outcome
 * comes back to the UI thread, where a failure shows a dialog and a success closes the screen with
 * RESULT_OK. The embedded map view is handed each lifecycle callback of the activity.
 */
package hu.peltafen.onkormanyzatom.view.problem_detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.Problem
import hu.peltafen.onkormanyzatom.data.model.ProblemStatus
import hu.peltafen.onkormanyzatom.data.service.ConnectProblemParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.databinding.ActivityProblemDetailBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.onUI
import hu.peltafen.onkormanyzatom.view.base.BaseActivity
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.image_fullscreen.ImageFullscreenActivity
import retrofit2.HttpException
import java.io.IOException

class ProblemDetailActivity : BaseActivity<ActivityProblemDetailBinding>(),
    OnItemClickListener<ProblemStatus> {

    companion object {
        const val PROBLEM = "problem"
    }

    override fun getLayoutResId() = R.layout.activity_problem_detail

    /**
     * Read from the Intent on first use and then dereferenced without null checks, so the activity
     * has to be started with a Problem stored under PROBLEM.
     */
    val problem by lazy { intent.getParcelableExtra<Problem>(PROBLEM) }

    /**
     * Built with this activity as its argument; the activity implements
     * OnItemClickListener<ProblemStatus> through onItemClick.
     */
    val adapter by lazy { StatusLogAdapter(this) }

    /**
     * The back button sits the top system-bar inset plus dp16 below the top edge, for example 24 +
     * dp16. The scroll view's bottom padding equals the bottom inset, so its last content clears
     * the navigation bar.
     */
    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.back.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + dp16
        }
        binding.scrollView.updatePadding(
            bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved state here, before setupViews calls getMapAsync on it.
        binding.map.onCreate(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // setupMap runs later, once the map is ready, so it may finish after the rest of this
        // method.
        binding.map.getMapAsync(this@ProblemDetailActivity::setupMap)
        binding.problem = problem
        setupStatusLog()
        // Turned off so the status list scrolls with the outer scroll view instead of on its own.
        ViewCompat.setNestedScrollingEnabled(binding.statusLog, false)

        binding.imageView.setOnClickListener {
            // A null or empty image URL makes the tap do nothing.
            problem.image.takeIf {
                !it.isNullOrEmpty()
            }?.let {
                openImage(it)
            }
        }

        problem.statusLog?.let {
            // Newest first: entries dated 1, 3, 2 show as 3, 2, 1. A null statusLog leaves the
            // list empty.
            adapter.submitList(it.sortedByDescending { status ->
                status.date
            })
        }

        binding.address.isVisible = !problem.address.isNullOrEmpty()

        // With the module off, both the count and the connect button stay hidden, whatever the
        // problem's fields say.
        if (!MunicipalityDBHelper.modules.unsolvedProblemsView) {
            binding.connectCountContainer.isVisible = false
            binding.connectContainer.isVisible = false
        } else {
            binding.connectedCount.text = problem.connectedUserCount.toString()
            binding.connectContainer.isGone = !problem.canUserConnect

            // The listener is attached only when connecting is allowed, which matches the button's
            // visibility above.
            if (problem.canUserConnect) {
                binding.connect.setOnClickListener {
                    connectProblem()
                }
            }
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupStatusLog() {
        binding.adapter = adapter
    }

    private fun connectProblem() {
        val params = ConnectProblemParams(problem.id)
        // When migz() yields null, no request is sent and the button never enters its loading
        // state.
        val migz = params.migz() ?: return

        binding.connect.isLoading = true

        // execute() blocks this background context. Each checked outcome below posts one
        // onConnectResponse to the UI thread, which also clears the loading state.
        onDefault {
            // Anything thrown by execute, such as an IOException when there is no network, becomes
            // a failure result.
            val response = runCatching {
                Executor.apiService.connectProblem(migz.migzHash, params.toRpc("connectProblem", migz.timeStamp)).execute()
            }.getOrElse {
                onUI { onConnectResponse(Result.failure(it)) }
                return@onDefault
            }

            if (!response.isSuccessful) {
                // A non-2xx reply is wrapped in HttpException and later gets the generic failure
                // message.
                onUI { onConnectResponse(Result.failure(HttpException(response))) }
                return@onDefault
            }

            val body = response.body()!!

            // A false or null result counts as failure, and the server's error text travels in
            // RpcException.
            if (body.result != true) {
                onUI { onConnectResponse(Result.failure(RpcException(body.error))) }
                return@onDefault
            }

            onUI { onConnectResponse(Result.success(body.result!!)) }
        }
    }

    private fun onConnectResponse(result: Result<Boolean>) {
        binding.connect.isLoading = false

        // IOException shows the no-connection text and RpcException shows the server's message.
        // Anything else, including HttpException, shows the generic connect failure.
        result.exceptionOrNull()?.let { error ->
            when(error) {
                is IOException -> {
                    showMessageDialog(
                        context = this,
                        message = R.string.error_no_connection
                    )
                }
                is RpcException -> {
                    showMessageDialog(
                        context = this,
                        message = error.message
                    )
                }
                else -> {
                    showMessageDialog(
                        context = this,
                        message = R.string.problem_detail_connect_failure
                    )
                }
            }
        }

        result.onSuccess {
            // The caller's result callback receives RESULT_OK only on a confirmed connect.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun openImage(image: String) {
        val intent = Intent(this, ImageFullscreenActivity::class.java)
            .putExtra(ImageFullscreenActivity.IMAGE_URL, image)

        startActivity(intent)
    }

    override fun onItemClick(item: ProblemStatus) {
        // Status entries without an image are ignored.
        item.image.takeIf { !it.isNullOrEmpty() }?.let {
            openImage(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map stores its state in the same bundle that it receives again in onCreate.
        binding.map.onSaveInstanceState(outState)
    }

    override fun onPause() {
        // Teardown callbacks reach the map before super, and startup callbacks after super.
        binding.map.onPause()
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding.map.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onStop() {
        binding.map.onStop()
        super.onStop()
    }

    override fun onLowMemory() {
        binding.map.onLowMemory()
        super.onLowMemory()
    }

    override fun onDestroy() {
        binding.map.onDestroy()
        super.onDestroy()
    }

    private fun setupMap(map: GoogleMap) {
        // A style that fails to load is ignored, and the map keeps its default look.
        runCatching {
            val style = MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
            map.setMapStyle(style)
        }

        // The drawable is turned into a bitmap because the marker icon takes a BitmapDescriptor.
        ContextCompat.getDrawable(this, R.drawable.ic_marker)!!.run {
            toBitmap().let {
                map.addMarker(
                    MarkerOptions()
                        .position(problem.latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(it))
                )
            }
        }

        // Zoom 16 centres on the problem. All gestures and controls are switched off, so the map
        // works as a fixed preview.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(problem.latLng, 16f))
        map.uiSettings.apply {
            isMyLocationButtonEnabled = false
            isCompassEnabled = false
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isMapToolbarEnabled = false
            isZoomControlsEnabled = false
        }
    }
}
