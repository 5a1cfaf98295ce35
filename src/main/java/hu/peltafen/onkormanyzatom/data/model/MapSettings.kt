/*
 * Stores a map center and zoom level; center builds a new LatLng on every read.
 */
package hu.peltafen.onkormanyzatom.data.model

import com.google.android.gms.maps.model.LatLng

data class MapSettings(
    val centerLat: Double,
    val centerLng: Double,
    val zoomLevel: Float
) {
    /** Map center as LatLng */
    val center get() = LatLng(centerLat, centerLng)
}
