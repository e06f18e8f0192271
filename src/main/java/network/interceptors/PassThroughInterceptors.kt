/*
 * Supplies an OkHttp interceptor that forwards each request unchanged; createPassThrough returns a
 * new instance on every call.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptors that pass requests through unmodified
 */
object PassThroughInterceptors {
    
    fun createPassThrough(): Interceptor = PassThroughInterceptor()

    class PassThroughInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(chain.request())
        }
    }
}
