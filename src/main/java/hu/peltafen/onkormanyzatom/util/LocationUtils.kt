/*
 * Geometry helpers built on the Maps SphericalUtil library, for distances, circle outlines, bounds
 * and an accuracy-tolerant containment test. They also read a polygon ring out of GeoJSON and set
 * up a high-accuracy location request; the functions share no state.
 */
package hu.peltafen.onkormanyzatom.util

import android.location.Location
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import org.json.JSONObject

fun Location.getLatLng() = LatLng(latitude, longitude)

fun distanceBetween(l0: LatLng, l1: LatLng) =
    SphericalUtil.computeDistanceBetween(l0, l1)

/**
 * The heading uses integer division, so the default 360 points give one point per whole degree,
 * headings 1 to 360, each radius metres from center.
 */
fun createCircleLatLngs(center: LatLng, radius: Int, points: Int = 360): Collection<LatLng> =
    (1..points).map {
        SphericalUtil.computeOffset(
            center, radius.toDouble(), (360 / points * it).toDouble()
        )
    }

fun Collection<LatLng>.toLatLngBounds() = LatLngBounds.Builder().also { builder ->
    forEach { builder.include(it) }
}.build()

/**
 * True if the location is inside the bounds, or if moving it by its accuracy toward the bounds
 * centre lands inside. That move is tried straight on, then after first stepping the same distance
 * sideways to either side.
 */
fun LatLngBounds.isInside(location: Location): Boolean {
    if (contains(location.getLatLng())) return true

    val latLng = location.getLatLng()
    var degreeToCenter = SphericalUtil.computeHeading(latLng, center)
    // computeHeading returns -180..180; this maps it to 0..360 so the wrapping below holds, e.g.
    // -30 becomes 330.
    if (degreeToCenter < 0) degreeToCenter += 360

    // Shift the location by its accuracy towards the center, straight and from both sides
    val newLocationDistance = location.accuracy.toDouble()
    if (contains(SphericalUtil.computeOffset(latLng, newLocationDistance, degreeToCenter))) return true

    // Heading turned by 90 degrees and wrapped into 0..360: 45 gives 315 here and 135 for
    // tertiaryDegree.
    val secondaryDegree = if (degreeToCenter < 90) degreeToCenter + 270
    else degreeToCenter - 90
    if (contains(
            SphericalUtil.computeOffset(
                SphericalUtil.computeOffset(latLng, newLocationDistance, secondaryDegree),
                newLocationDistance,
                degreeToCenter
            )
        )
    ) return true

    val tertiaryDegree = if (degreeToCenter > 270) degreeToCenter - 270
    else degreeToCenter + 90
    return contains(
        SphericalUtil.computeOffset(
            SphericalUtil.computeOffset(latLng, newLocationDistance, tertiaryDegree),
            newLocationDistance,
            degreeToCenter
        )
    )
}

/**
 * Reads geometries[0].coordinates[0][0], the first ring of the first polygon. GeoJSON pairs are
 * [longitude, latitude], hence the swapped indexes. A parse error is swallowed, and the points
 * read so far, possibly none, are returned.
 */
fun geoJsonToLatLngs(json: String): List<LatLng> {
    val resultPath = mutableListOf<LatLng>()
    runCatching {
        JSONObject(json)
            .getJSONArray("geometries").getJSONObject(0)
            .getJSONArray("coordinates").getJSONArray(0).getJSONArray(0)
            .run {
                repeat(length()) { index ->
                    getJSONArray(index).run {
                        resultPath += LatLng(getDouble(1), getDouble(0))
                    }
                }
            }
    }
    return resultPath
}

/**
 * Same path as geoJsonToLatLngs; if no point was included, build() throws IllegalStateException.
 */
fun geoJsonToLatLngBounds(json: String) = LatLngBounds.Builder().apply {
    runCatching {
        JSONObject(json)
            .getJSONArray("geometries").getJSONObject(0)
            .getJSONArray("coordinates").getJSONArray(0).getJSONArray(0)
            .run {
                repeat(length()) { index ->
                    getJSONArray(index).run {
                        include(LatLng(getDouble(1), getDouble(0)))
                    }
                }
            }
    }
}.build()

/**
 * Requests high-accuracy updates every 10 s and accepts them as often as every 5 s.
 */
fun createLocationRequest(): LocationRequest? = LocationRequest.create()?.apply {
    interval = 10000
    fastestInterval = 5000
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
}
