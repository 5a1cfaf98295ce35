/*
 * Carries the Long id of a problem report for connectProblem.
 */
package hu.peltafen.onkormanyzatom.data.service

data class ConnectProblemParams(val problemId:Long)
