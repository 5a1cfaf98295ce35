/*
 * Holds a module id and whether it was liked, for a vote.
 */
package hu.peltafen.onkormanyzatom.data.service

data class VoteParams(
    val moduleId: Int,
    val liked: Boolean
)
