/*
 * Latitude and longitude, as doubles, sent as getProblems params.
 */
package hu.peltafen.onkormanyzatom.data.service

data class CoordParams( val lat:Double, val lng:Double)
