/*
 * Helpers build Rpc requests, with or without params, defaulting id to zero.
 */
package hu.peltafen.onkormanyzatom.data.service

fun <T : Any> T.toRpc(
    method: String,
    id: Int = 0
) = Rpc(method, this, id)

fun EmptyRpc(method: String, id: Int = 0) = Rpc<Any>(method, id = id)
