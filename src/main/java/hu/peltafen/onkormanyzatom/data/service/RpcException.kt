/*
 * Wraps a JSON-RPC error in an unchecked exception that carries its numeric code and message, and
 * maps known codes to string resources.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.R

class RpcException(error: Error?) : RuntimeException(error?.message ?: "") {

    /**
     * Falls back to -1 when no error object is given, as with a null response.
     */
    val code = error?.code ?: -1

    constructor(response: RpcResponse<*>?) : this(response?.error)

    override val message: String
        get() = super.message ?: ""

    @Deprecated("")
    @Suppress("DEPRECATION")
    fun resolveMessage() = resolveCode(Error(code, message))

    /**
     * Returns the second colon-separated segment only when there are at least three segments, so
     * "a:b:c" gives "b" while "a:b" gives an empty string.
     */
    fun resolve32012() = message.split(":").let { if (it.size > 2) it[1] else null }.orEmpty()

    companion object {

        @Deprecated("")
        fun resolveCode(error: Error): Int = when (error.code) {
            -32023 -> R.string.error_code_32023
            -32022 -> R.string.error_code_32022
            -32021 -> R.string.error_code_32021
            -32020 -> R.string.error_code_32020
            -32019, -32000 -> R.string.error_code_32019
            -32018 -> R.string.error_code_32018
            -32015 -> R.string.error_code_32015
            -32014 -> R.string.error_code_32014
            -32013 -> R.string.error_code_32013
            -32010 -> R.string.error_code_32010
            -32009 -> R.string.error_code_32009
            -32008 -> R.string.error_code_32008
            -32007 -> R.string.error_code_32007
            -32006 -> R.string.error_code_32006
            -32004 -> R.string.error_code_32004
            -32002 -> R.string.error_code_32002
            -32001 -> R.string.login_error_invalid_creds
            else -> R.string.error_unknown
        }
    }
}
