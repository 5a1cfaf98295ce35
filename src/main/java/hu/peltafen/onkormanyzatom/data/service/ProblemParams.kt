/*
 * Holds one problem report's coordinates, address, category, texts and image string.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.Since

/**
 * Gson omits houseNumber when its configured version is below 2.2.
 */
data class ProblemParams(
    val lat: Double,
    val lng: Double,
    val address: String,
    val city: String,
    val street: String,
    @Since(2.2)
    val houseNumber: String,
    val categoryId: Int,
    val title: String,
    val description: String,
    val image: String)
