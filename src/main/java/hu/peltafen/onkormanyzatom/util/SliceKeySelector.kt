/*
 * Gives every input the same key 0, putting everything in one slice.
 */
package hu.peltafen.onkormanyzatom.util

object SliceKeySelector: (Any?) -> Int by { 0 }
