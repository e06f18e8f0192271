/*
 * Builds the single OkHttpClient that the API classes take from this object. The client has a
 * cookie jar that lasts only as long as this instance, an interceptor that passes requests
 * through, and one millisecond limit used for both the connect and read timeouts.
 */
package ai.pelvenia.vision.ccr.internal.data.remote.client

import java.util.concurrent.TimeUnit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * Common OkHttp Client
 */

internal class NetworkClient(
    networkTimeoutMs: Long,
) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .let(::addUnSavedCookieStore)
        .let(::addHMacInterceptor)
        .connectTimeout(networkTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(networkTimeoutMs, TimeUnit.MILLISECONDS)
        .build()

    /**
     * Passes each request through unchanged
     */
    private fun addHMacInterceptor(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder = okHttpBuilder.apply {
        // Forwards each request unmodified, so this step adds no headers and changes no body.
        addInterceptor { chain ->
            chain.proceed(chain.request())
        }
    }

    /**
     * Keeps cookies per host in memory only
     */
    private fun addUnSavedCookieStore(okHttpBuilder: OkHttpClient.Builder): OkHttpClient.Builder = okHttpBuilder.apply {
        cookieJar(object : CookieJar {

            // Keyed by host name only, so every path and port on a host sees the same cookie list.
            private val cookieStore = HashMap<String, List<Cookie>>()
            override fun loadForRequest(url: HttpUrl): List<Cookie> {
                return cookieStore[url.host] ?: mutableListOf()
            }

            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                // Each response that sets cookies replaces the host's whole list, so cookies left
                // out of the latest response are dropped.
                cookieStore[url.host] = cookies
            }
        })
    }
}
