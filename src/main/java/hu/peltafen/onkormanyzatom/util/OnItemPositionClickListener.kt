/*
 * Item tap callback that passes the item's position along with the item.
 */
package hu.peltafen.onkormanyzatom.util

interface OnItemPositionClickListener<T> {
    fun onItemClick(position: Int, item: T)
}
