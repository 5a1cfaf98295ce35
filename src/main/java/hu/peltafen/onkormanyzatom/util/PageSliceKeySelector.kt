/*
 * Returns key 0 for every input, so all items share one page.
 */
package hu.peltafen.onkormanyzatom.util

object PageSliceKeySelector: (Any?) -> Int by { 0 }
