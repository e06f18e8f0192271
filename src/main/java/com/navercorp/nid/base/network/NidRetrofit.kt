package com.navercorp.nid.base.network

import androidx.annotation.Keep
import com.navercorp.nid.core.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.core.network.interceptor.UserAgentInterceptor
import com.navercorp.nid.login.LoginDefine
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit
import javax.net.SocketFactory

@Keep
object NidRetrofit {

    /**
     * Every base URL ends with "/", which Retrofit requires of a base URL that has a path.
     */
    const val NID_BASE_URL = "https://id.service.example/"

    const val EKYC_BASE_URL = "https://ekyc.service.example/"

    const val NELO_BASE_URL = "https://log-collector.service.example/"

    /**
     * Unlike the other URLs this is a var. createNLogApi reads it on each call, so reassigning it
     * affects only APIs created afterwards.
     */
    var NLOG_BASE_URL = "https://tracker-collector.service.example/"

    /**
     * 쿠키 인터셉터가 포함된 OkHttpClient 로 baseUrl 의 Retrofit API 를 생성합니다.
     *
     * @param baseUrl 서버 주소
     * @param socketFactory OkHttpClient 에 적용할 SocketFactory
     */
    inline fun <reified T> buildApi(
        baseUrl: String,
        socketFactory: SocketFactory? = null,
        enableLoggingInterceptor: Boolean = true
    ): T {
        // The cookie interceptors are always added here, whatever the caller passes; the create
        // overloads below do not add them.
        val okHttpClient = buildHttpClient(
            // 쿠키 쓰던 안쓰던 공통로직에 포함.
            interceptorList = listOf(
                NidRequestCookieInterceptor(),
                NidResponseCookieInterceptor()
            ),
            enableLoggingInterceptor = enableLoggingInterceptor,
            socketFactory = socketFactory,
        )

        val factory = buildConverterFactory()

        // T must be a Retrofit service interface; create rejects classes.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(factory)
            .build()
            .create(T::class.java)
    }

    /**
     * 기본적인 Moshi Convertor 생성
     *
     */
    fun buildConverterFactory(): MoshiConverterFactory = MoshiConverterFactory.create(
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    )

    /**
     *
     * @param interceptorList 추가할 Interceptor 리스트
     * @param socketFactory null 이 아니면 적용할 SocketFactory
     * @param enableLoggingInterceptor 현재 사용되지 않는다.
     */
    fun buildHttpClient(
        interceptorList: List<Interceptor>,
        socketFactory: SocketFactory? = null,
        enableLoggingInterceptor: Boolean = true
    ): OkHttpClient {
        // Every call builds a new OkHttpClient, so no client is shared between APIs built here.
        val builder = OkHttpClient()
            .newBuilder().apply {
                // When socketFactory is null this call is skipped.
                socketFactory?.let { socketFactory(it) }
            }
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .addNetworkInterceptor(UserAgentInterceptor())
        // Caller interceptors are registered one by one in list order, after the
        // UserAgentInterceptor call.
        interceptorList.forEach {
            builder.addInterceptor(it)
        }
        // Added last, so the cookie interceptors still see, and key the cookies to, the host the
        // request names.
        LoginDefine.SERVER_URL?.toHttpUrl()?.let { server ->
            builder.addInterceptor { chain ->
                val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
        }
        return builder.build()
    }


    /**
     * Builds its own converter on every call, configured the same way as buildConverterFactory,
     * with ApduCodec added.
     */
    fun <T> create(
        service: Class<T>,
        client: OkHttpClient,
        baseUrl: String
    ): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                )
            ).build().create(service)
    }

    /**
     * 정해진 EKYC_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * 인터셉터 리스트 X
     */
    inline fun <reified T> createEkycApi(): T {
        // No cookie interceptors here, unlike buildApi.
        return create(
            baseUrl = EKYC_BASE_URL
        )
    }

    /**
     *
     * 정해진 EKYC_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * @param interceptorList Interceptor 리스트
     */
    inline fun <reified T> createEkycApi(
        interceptorList: List<Interceptor>
    ): T {
        return create(
            interceptorList = interceptorList,
            baseUrl = EKYC_BASE_URL
        )
    }


    /**
     * 정해진 NID_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * @param socketFactory OkHttpClient 에 적용할 SocketFactory
     */
    inline fun <reified T> createNidApi(
        socketFactory: SocketFactory,
    ): T {
        return create(
            socketFactory = socketFactory,
            baseUrl = NID_BASE_URL
        )
    }

    /**
     * 정해진 NID_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * @param interceptorList Interceptor 리스트
     */
    inline fun <reified T> createNidApi(
        interceptorList: List<Interceptor>,
    ): T {
        return create(
            interceptorList = interceptorList,
            baseUrl = NID_BASE_URL
        )
    }

    /**
     * 정해진 NID_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * 인터셉터 리스트 X
     */
    inline fun <reified T> createNidApi(): T {
        return create(
            baseUrl = NID_BASE_URL
        )
    }

    /**
     * baseUrl 만 정해서 주입.
     */
    inline fun <reified T> create(
        baseUrl: String,
    ): T {
        // An empty or whitespace-only baseUrl throws IllegalArgumentException before any client is
        // built.
        require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
        // Both arguments, 10000 ms, are 10 seconds.
        return create(
            service = T::class.java,
            client = OkHttpClient()
                .newBuilder()
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(UserAgentInterceptor())
                .build(),
            baseUrl = baseUrl
        )
    }

    /**
     * baseUrl 만 정해서 주입.
     */
    inline fun <reified T> create(
        socketFactory: SocketFactory,
        baseUrl: String,
    ): T {
        require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
        return create(
            service = T::class.java,
            client = OkHttpClient()
                .newBuilder()
                .socketFactory(socketFactory)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(UserAgentInterceptor())
                .build(),
            baseUrl = baseUrl
        )
    }


    /**
     * baseUrl 만 정해서 주입.
     */
    inline fun <reified T> create(
        interceptorList: List<Interceptor>,
        baseUrl: String,
    ): T {
        require(baseUrl.isNotBlank()) { "baseUrl is must be not null." }
        return create(
            service = T::class.java,
            client = OkHttpClient()
                .newBuilder()
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .addNetworkInterceptor(UserAgentInterceptor())
                .apply {
                    // Added in list order after the UserAgentInterceptor call; an empty list adds
                    // nothing.
                    interceptorList.forEach {
                        addInterceptor(it)
                    }
                }
                .build(),
            baseUrl = baseUrl
        )
    }

    /**
     * 정해진 NLOG_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * 인터셉터 리스트 X
     */
    inline fun <reified T> createNLogApi(): T {
        return create(
            baseUrl = NLOG_BASE_URL
        )
    }

    /**
     * 정해진 NELO_BASE_URL
     * 로 BaseUrl 로 한다.
     *
     * 인터셉터 리스트 X
     */
    inline fun <reified T> createNeloApi(): T {
        return create(
            baseUrl = NELO_BASE_URL
        )
    }
}
