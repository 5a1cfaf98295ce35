/*
 * Matches ProblemParams field for field, including the image string and the 2.2 version gate on
 * houseNumber.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.gson.annotations.Since

data class ProblemParamsNew(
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
