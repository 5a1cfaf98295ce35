/*
 * Shows a play/pause control for the radio, but only while RadioService.areCriteriaComply() holds;
 * otherwise it hides the control, shows the info text and unregisters from the RadioHandler. On
 * resume the fragment checks at once and then every minute, and onPause stops that repetition.
 * While the criteria hold, it registers itself as a RadioHandler callback. onConnected installs
 * the click listener, the connection callbacks remove it, and playback state changes swap the
 * icon. The hosting activity must implement RadioOwner, because the handler is reached through
 * that cast.
 */
package hu.peltafen.onkormanyzatom.view.radio

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.radio.RadioHandler
import hu.peltafen.onkormanyzatom.data.radio.RadioOwner
import hu.peltafen.onkormanyzatom.data.radio.RadioService
import hu.peltafen.onkormanyzatom.databinding.FragmentRadioBinding
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog

class RadioFragment : BaseFragment<FragmentRadioBinding>(), RadioHandler.RadioCallbacks {

    /**
     * No-argument Handler, bound to the looper of the thread that creates the fragment; it only
     * carries repeatCallback.
     */
    private val handler = Handler()

    // Re-evaluates the radio availability once a minute while the fragment is resumed
    private val repeatCallback = object : Runnable {
        override fun run() {
            setStateAccordingly()
            // Re-posting itself after each check keeps the chain going; only removeCallbacks in
            // onPause breaks it.
            handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS)
        }
    }

    /**
     * Looked up on every access instead of being stored; requireActivity throws when detached, and
     * the cast throws when the host is not a RadioOwner.
     */
    val radioHandler: RadioHandler
        get() = (requireActivity() as RadioOwner).getRadioHandler()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry replays the control icon's click, so the connectivity check runs again; if the
        // icon's listener has been cleared, the click does nothing.
        binding.retry.setOnClickListener {
            binding.controlIcon.performClick()
        }
    }

    private fun setStateAccordingly() {
        if (RadioService.areCriteriaComply()) {
            startRadioConnection()
        } else {
            binding.controlIcon.visibility = View.GONE
            // Clearing the listener also makes the retry button inert while the criteria are
            // unmet.
            binding.controlIcon.setOnClickListener(null)
            binding.infoText.visibility = View.VISIBLE
            stopRadioConnection()
        }
    }

    private fun startRadioConnection() {
        // Runs on every resume and every minute while the criteria hold, so RadioHandler receives
        // this same instance repeatedly; connection results come back through onConnected and the
        // failure callbacks.
        radioHandler.registerCallback(this)
    }

    /**
     * Called from onConnected; the listener reads the current playback state on each tap to choose
     * between pause and start.
     */
    private fun buildTransportControls() {
        binding.infoText.visibility = View.GONE
        binding.controlIcon.visibility = View.VISIBLE
        binding.controlIcon.setOnClickListener {
            val stateCompat = radioHandler.playbackState
            // A null playback state counts as not playing and falls through to the start path.
            if (stateCompat?.state == PlaybackStateCompat.STATE_PLAYING) {
                radioHandler.pausePlayback()
            } else {
                val cm = ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java)
                val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
                // Playback starts only with an active network that is connected or connecting; a
                // missing ConnectivityManager is treated as no connection.
                if (cm != null && activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    binding.controlIcon.visibility = View.VISIBLE
                    binding.noConnectionText.visibility = View.GONE
                    binding.retry.visibility = View.GONE
                    radioHandler.startPlayback()
                } else {
                    // The icon is hidden but keeps its listener, which retry's performClick relies
                    // on to repeat this check.
                    binding.controlIcon.visibility = View.GONE
                    binding.noConnectionText.visibility = View.VISIBLE
                    binding.retry.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onConnected() {
        buildTransportControls()
    }

    override fun onConnectionSuspended() {
        // Taps are ignored until a later onConnected installs the listener again.
        binding.controlIcon.setOnClickListener(null)
    }

    override fun onConnectionFailed() {
        showMessageDialog(
            requireContext(),
            message = R.string.radio_error_no_connection
        )
        binding.controlIcon.setOnClickListener(null)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        // Every state other than STATE_PLAYING, including null, shows the play icon.
        if (state != null && state.state == PlaybackStateCompat.STATE_PLAYING) {
            binding.controlIcon.setImageResource(R.drawable.ic_pause)
        } else {
            binding.controlIcon.setImageResource(R.drawable.ic_play)
        }
    }

    private fun stopRadioConnection() {
        radioHandler.unregisterCallback(this)
    }

    override fun onResume() {
        super.onResume()
        // Posted before the immediate check, so checks run at resume time and then a minute apart.
        handler.postDelayed(repeatCallback, DateUtils.MINUTE_IN_MILLIS)
        setStateAccordingly()
    }

    override fun onPause() {
        // Removed before super.onPause so no check touches the view while the fragment is paused.
        handler.removeCallbacks(repeatCallback)
        super.onPause()
    }

    override fun onDestroyView() {
        // Unregistered while the binding still exists, since the callbacks write to it.
        stopRadioConnection()
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_radio

    companion object {
        const val TAG = "RadioFragment"

        fun newInstance() =
            RadioFragment()
    }
}
