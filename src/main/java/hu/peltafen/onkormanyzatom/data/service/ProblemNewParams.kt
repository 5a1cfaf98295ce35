/*
 * JSON body for reportNew, serialised by Gson; image is the only nullable field.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ProblemNewParams(
    val address: String,
    val title: String,
    val image: String?,
    val category: String,
    val description: String,
    val lat: Double,
    val lng: Double,
    val city: String,
    val street: String
)
