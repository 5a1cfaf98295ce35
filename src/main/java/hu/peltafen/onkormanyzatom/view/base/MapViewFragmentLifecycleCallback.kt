/*
 * Forwards fragment lifecycle events to the MapView of any fragment that implements
 * MapViewProvider; other fragments are ignored. View creation becomes onCreate with the saved
 * state; start, resume, pause, stop and state saving map one to one; and destruction of the view,
 * not of the fragment, becomes onDestroy. It holds no state, so one object can serve every
 * fragment.
 */
package hu.peltafen.onkormanyzatom.view.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object MapViewFragmentLifecycleCallback : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        (f as? MapViewProvider)?.mapView?.onCreate(savedInstanceState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStart()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onResume()
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onPause()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onStop()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        (f as? MapViewProvider)?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Because onDestroy follows the view, a fragment whose view is recreated gets a fresh onCreate
     * on the next onFragmentViewCreated.
     */
    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        (f as? MapViewProvider)?.mapView?.onDestroy()
    }
}
