/*
 * Exposes a fragment's MapView so the lifecycle callback object can drive it.
 */
package hu.peltafen.onkormanyzatom.view.base

import com.google.android.gms.maps.MapView

interface MapViewProvider {
    val mapView: MapView
}
