/*
 * Paging window made of an offset and a count, which defaults to ten.
 */
package hu.peltafen.onkormanyzatom.data.service

open class Paging(val offset: Int, val count: Int = 10)
