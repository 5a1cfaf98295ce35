/*
 * Decoded JSON-RPC reply, where isSuccessful checks only that result is non-null.
 */
package hu.peltafen.onkormanyzatom.data.service

data class RpcResponse<out T>(
    val id: String,
    val jsonrpc: String,
    val result: T?,
    val error: Error?
) {

    val isSuccessful
        get() = result != null
}
