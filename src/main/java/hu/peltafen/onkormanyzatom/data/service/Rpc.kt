/*
 * Models a JSON-RPC 2.0 request with a method name, optional typed params and an id that defaults
 * to 0.
 */
package hu.peltafen.onkormanyzatom.data.service

data class Rpc<T>(
    val method: String,
    val params: T? = null,
    val id: Int = 0,
    val jsonrpc: String = "2.0"
)
