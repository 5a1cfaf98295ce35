/*
 * Callback for a tap on a list item, receiving the tapped item itself.
 */
package hu.peltafen.onkormanyzatom.util

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
