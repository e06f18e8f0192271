/*
 * Declares the crawl Retrofit calls: a GET returning the raw body and a HEAD returning only the
 * response, both routed through the auth interceptor.
 */
package app.crawler.di

import com.pririnor.payapp.core.network.interceptor.InterceptedBy
import com.pririnor.payapp.core.network.interceptor.InterceptorType
import okhttp3.ResponseBody
import retrofit2.Response

interface CrawlApi {
    @retrofit2.http.GET
    @InterceptedBy(InterceptorType.AUTH)
    suspend fun sendPage(@retrofit2.http.Url url: String): ResponseBody?

    @retrofit2.http.HEAD
    @InterceptedBy(InterceptorType.AUTH)
    suspend fun fetchPage(@retrofit2.http.Url url: String): Response<Void?>?
}
