package app.crawler.di

import com.pririnor.payapp.core.network.interceptor.InterceptedBy
import com.pririnor.payapp.core.network.interceptor.InterceptorType
import okhttp3.ResponseBody
import retrofit2.Response

interface CrawlApi {
    /**
     * Both calls take a full URL per request and pass through the AUTH interceptor.
     */
    @gv0.f_2
    @InterceptedBy(InterceptorType.AUTH)
    suspend fun sendPage(@gv0.y_2 url: String): ResponseBody?

    @gv0.g_2
    @InterceptedBy(InterceptorType.AUTH)
    suspend fun fetchPage(@gv0.y_2 url: String): Response<Void?>?
}
