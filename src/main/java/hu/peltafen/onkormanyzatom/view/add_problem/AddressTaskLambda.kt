/*
 * Reverse-geocodes the marked coordinates to at most one address, returning a Result that also
 * holds a failure when no position is marked.
 */
package hu.peltafen.onkormanyzatom.view.add_problem

import android.location.Geocoder

suspend fun AddProblemViewModel.addressTaskLambda(geocoder: Geocoder) =
    runCatching {
        markedCoordinates.value !!.run {
            geocoder.getFromLocation(
                latitude, longitude, 1
            )

        }
    }
