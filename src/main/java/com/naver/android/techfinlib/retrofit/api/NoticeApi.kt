/*
 * Supplies one shared NoticeService from the notice host, overriding Retrofit construction so
 * responses are parsed as XML and calls return RxJava 2 types.
 */
package com.naver.android.techfinlib.retrofit.api

import api.NoticeService
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.naver.android.techfinlib.RetrofitApi
import retrofit2.Retrofit
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

object NoticeApi : RetrofitApi<NoticeService>() {
    const val baseUrl = "https://notice.example/"

    override fun getBaseUrl(): String {
        return baseUrl
    }

    // Notices are served as XML, so this client uses an XML converter
    override fun createRetrofit(): Retrofit {
        // Builds from getBaseUrl and createOkHttpClient, so overriding either still takes effect;
        // AnnotationStrategy lets @Convert annotations on the XML models pick custom converters,
        // and the RxJava2 adapter lets service methods return types such as Single or Observable.
        return Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .client(createOkHttpClient())
            .addConverterFactory(SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    override fun createApi(): NoticeService {
        return retrofit.create(NoticeService::class.java)
    }
}
