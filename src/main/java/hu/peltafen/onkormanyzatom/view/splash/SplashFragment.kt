/*
 * Shows a splash animation while checking for an app update and loading municipality data, then
 * removes itself. When the view is created it asks the Play update manager for update info. If no
 * update is available, the query fails, or an immediate update can't start or comes back without
 * RESULT_OK, it loads data through the view model. On a successful load it initialises the street
 * database, asks the container to add the fragment underneath and plays the animation once
 * SPLASH_TIME_OUT has passed since the check began. The animation's start hides the background,
 * its end removes this fragment, and destruction tells the container to drop the splash.
 */
package hu.peltafen.onkormanyzatom.view.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.StreetsDBHelper
import hu.peltafen.onkormanyzatom.data.provider.ImageProvider
import hu.peltafen.onkormanyzatom.databinding.FragmentSplashBinding
import hu.peltafen.onkormanyzatom.util.remove
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.SplashContainer
import android.animation.Animator

class SplashFragment : BaseFragment<FragmentSplashBinding>(), Animator.AnimatorListener {

    private val viewModel: SplashViewModel by viewModels()

    /**
     * Set in checkVersion and compared with elapsedRealtime, so the minimum splash time is not
     * affected by wall-clock changes.
     */
    private var startTime: Long = 0

    private val updateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(requireContext()) }

    companion object {
        const val TAG = "SplashFragment"

        fun newInstance(): SplashFragment = SplashFragment()

        private const val SPLASH_TIME_OUT = 1500L
        private const val UPDATE_REQUEST_CODE = 764
    }

    override fun getLayoutResId() = R.layout.fragment_splash

    override fun onAttach(context: Context) {
        // The host activity must implement SplashContainer; attaching to any other activity throws
        // here.
        if (context !is SplashContainer) throw IllegalStateException("SplashFragment's parent must be a SplashContainer")
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.animation.addAnimatorListener(this)
        checkVersion()
    }

    private fun checkVersion() {
        startTime = SystemClock.elapsedRealtime()
        updateManager.appUpdateInfo.addOnCompleteListener { task ->
            if (!task.isSuccessful || task.result == null
                || task.result.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE
                || task.result.updateAvailability() == UpdateAvailability.UNKNOWN
            ) {
                getMunicipalityData()
            } else if (!startUpdateFlow(task.result)) {
                getMunicipalityData()
            }
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo) =
        try {
            updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, requireActivity(), UPDATE_REQUEST_CODE)
        } catch (e: Throwable) {
            false
        }

    internal fun startAnimationIfTimeout() {
        (activity as? SplashContainer)?.addUnderlyingFragment()

        // Example: if loading finished 400 ms after checkVersion, remainingTime is 1100 and
        // playback is posted that far ahead; at 1500 ms or more it plays at once.
        val remainingTime = SPLASH_TIME_OUT - (SystemClock.elapsedRealtime() - startTime)
        if (remainingTime <= 0) {
            binding.animation.playAnimation()
        } else {
            Handler().postDelayed({ binding.animation.playAnimation() }, remainingTime)
        }
    }

    override fun onAnimationRepeat(animation: Animator?) = Unit

    override fun onAnimationEnd(animation: Animator?) = remove()

    override fun onAnimationCancel(animation: Animator?) = Unit

    override fun onAnimationStart(animation: Animator?) {
        binding.background.apply {
            visibility = View.GONE
            this.remove()
        }
    }

    private fun remove() {
        // The removal waits until the fragment is resumed, so the transaction is not committed
        // while state may be saved.
        lifecycleScope.launchWhenResumed {
            parentFragmentManager.run {
                beginTransaction().also {
                    it.remove(this@SplashFragment)
                }.commit()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed immediate update falls back to loading data rather than leaving
        // the splash waiting.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != Activity.RESULT_OK) getMunicipalityData()
    }

    override fun onDestroyView() {
        binding.animation.clearAnimation()
        super.onDestroyView()
    }

    override fun onDestroy() {
        (activity as? SplashContainer)?.removeSplashContainer()
        super.onDestroy()
    }

    internal fun getMunicipalityData() {
        viewModel.getMunicipalityData(ImageProvider.getParentDir(requireContext()), StreetsDBHelper.getParentDir(requireContext())) { response ->
            if (context != null) {
                // On failure, resolveNetworkError gets a retry that reruns the whole load,
                // including both directory lookups.
                response.exceptionOrNull()?.let { resolveNetworkError(it) { getMunicipalityData() } }

                if (response.isSuccess) {
                    StreetsDBHelper.initDatabase(requireContext())
                    lifecycleScope.launchWhenResumed { startAnimationIfTimeout() }
                }
            }
        }
    }
}
