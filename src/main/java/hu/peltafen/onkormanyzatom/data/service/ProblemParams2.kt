/*
 * Holds the same report fields as ProblemParams except the image; Gson omits houseNumber when its
 * configured version is below 2.2.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.Since

data class ProblemParams2(
    val lat: Double,
    val lng: Double,
    val address: String,
    val city: String,
    val street: String,
    @Since(2.2)
    val houseNumber: String,
    val categoryId: Int,
    val title: String,
    val description: String)
