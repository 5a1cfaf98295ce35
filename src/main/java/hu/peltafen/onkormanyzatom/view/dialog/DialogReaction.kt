/*
 * The two outcomes a dialog can report: positive or negative.
 */
package hu.peltafen.onkormanyzatom.view.dialog

enum class DialogReaction {
    POSITIVE,
    NEGATIVE
}
