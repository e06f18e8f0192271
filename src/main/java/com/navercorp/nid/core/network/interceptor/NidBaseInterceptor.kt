/*
 * Base for the module's interceptors, whose subclasses implement doIntercept. intercept rethrows
 * an IOException as is and wraps any other exception in an IOException that keeps the original as
 * its cause, so callers only ever see IOException.
 */
package com.navercorp.nid.core.network.interceptor

import androidx.annotation.Keep
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

@Keep
abstract class NidBaseInterceptor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return doIntercept(chain)
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            throw IOException(e.message, e)
        }
    }

    @Throws(IOException::class)
    abstract fun doIntercept(chain: Interceptor.Chain): Response
}
