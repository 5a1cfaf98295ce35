/*
 * Tags each outgoing OkHttp request in Crashlytics before it is sent. It records the URL, then the
 * id and method parsed from the JSON Rpc body, or -1 and an empty string when that parse fails. A
 * request without a body leaves the previous id and method keys unchanged.
 */
package hu.peltafen.onkormanyzatom.data.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class CrashlyticsInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        FirebaseCrashlytics.getInstance()
            .setCustomKey("last_called_endpoint", request.url.toString())

        request.body?.let { requestBody ->
            runCatching<Rpc<*>> {
                val buffer = Buffer()
                // The body is written into a local Buffer only for inspection; chain.proceed still
                // sends the original request.
                buffer.use { requestBody.writeTo(it) }

                val charset: Charset = requestBody.contentType()?.charset(StandardCharsets.UTF_8)
                    ?: StandardCharsets.UTF_8

                // A failed check throws inside runCatching, so non-text bodies reach onFailure, as
                // does anything Gson cannot parse as an Rpc.
                check(buffer.isProbablyUtf8()) { "not UTF-8 body" }

                Gson().fromJson(buffer.readString(charset), Rpc::class.java)
            }.onSuccess { rpcRequest ->
                FirebaseCrashlytics.getInstance().setCustomKey("last_called_call_id", rpcRequest.id)
                FirebaseCrashlytics.getInstance().setCustomKey("last_called_method", rpcRequest.method)
            }.onFailure {
                FirebaseCrashlytics.getInstance().setCustomKey("last_called_call_id", -1L)
                FirebaseCrashlytics.getInstance().setCustomKey("last_called_method", "")
            }
        }

        return chain.proceed(request)
    }
}

private fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // Only up to 64 bytes are copied and at most 16 code points read from the copy, so the
        // receiver stays unread for readString.
        copyTo(prefix, 0, size.coerceAtMost(64))
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            // Example: text starting {"id" passes, while a NUL among those code points returns
            // false; tab and newline count as whitespace and pass.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        // A multibyte sequence cut off at the end of the copied prefix makes readUtf8CodePoint
        // throw EOFException, and that case returns false.
        return false
    }
}
