/*
 * Sets the User-Agent header of each request to the clientId of the single UserAgentImpl that each
 * interceptor instance creates.
 */
package network.interceptors

import app.webview.UserAgentImpl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that adds User-Agent header
 */
class UserAgentInterceptor2 : Interceptor {

    val userAgentProvider = UserAgentImpl()

    override fun intercept(chain: Interceptor.Chain): Response {
        val modifiedRequest = try {
            val originalRequest = chain.request()
            originalRequest.newBuilder()
                .header("User-Agent", userAgentProvider.clientId)
                .method(originalRequest.method, originalRequest.body)
                .build()
        } catch (exception: Exception) {
            // If building the changed request throws, the original request is sent instead; errors
            // from proceed itself are not caught here.
            exception.printStackTrace()
            chain.request()
        }
        return chain.proceed(modifiedRequest)
    }
}
