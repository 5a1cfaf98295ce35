/*
 * Bundles three problem lists, solved, userAll and notSolved, into one value.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.Problem

data class Problems(
    val solved: List<Problem>,
    val userAll: List<Problem>,
    val notSolved: List<Problem>
) {
    companion object {
        /**
         * Built on first access, then the same all-empty instance is reused.
         */
        val EMPTY: Problems by lazy { Problems(emptyList(), emptyList(), emptyList()) }
    }
}
