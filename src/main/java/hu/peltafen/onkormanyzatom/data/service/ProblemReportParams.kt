/*
 * JSON body for report; phoneNumber and image may be null.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ProblemReportParams(
    val phoneNumber: String?,
    val image: String?,
    val description: String,
    val category: String,
    val address: String,
    val summary: String
)
