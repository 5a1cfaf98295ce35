package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class intercepts API requests to matching hosts in order to add auth-token to them.
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Returns the current request, to be able to modify it.
        chain.request().let { request ->

            // Checks if the current base URL is the right one.
            if (request.url.toString().let {
                    it.contains("kispest", true) || it.contains("komarom", true)
                }) {

                val token = UserDBHelper.getToken()
                if (token.isNullOrEmpty()) {
                    // If there's no auth token let's falling back to standard request.
                    return chain.proceed(chain.request())
                } else {
                    // When there's auth token let's modify current request to correct auth token.
                    // Finalizing request building.
                    return chain.proceed(
                        chain.request().newBuilder()
                            .addHeader("AUTH-TOKEN", token)
                            .build()
                    )
                }
            } else {
                // Returning default request.
                return chain.proceed(request)
            }
        }
    }
}
