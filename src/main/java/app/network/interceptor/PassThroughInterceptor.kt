/*
 * OkHttp interceptor that forwards each request unchanged and returns its response as is.
 */
package app.network.interceptor

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
