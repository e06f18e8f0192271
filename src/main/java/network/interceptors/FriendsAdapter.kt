/*
 * Builds one Retrofit instance for baseUrl on first use and hands out ShareApi proxies from it.
 * The instance uses Gson decoding, RxJava2 call adapters and an OkHttp client with cookie,
 * user-agent and pass-through interceptors.
 */
package network.interceptors

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import androidx.annotation.VisibleForTesting
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object FriendsAdapter {
    var baseUrl = "https://friends.example"
    @VisibleForTesting
    var retrofit: Retrofit? = null
    fun getService(): ShareApi {
        // The first call caches the instance, so a later change to baseUrl is ignored unless
        // retrofit is reset to null.
        val retro = retrofit ?: createRetrofit().also { retrofit = it }
        return retro.create(ShareApi::class.java)
    }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    }

    private fun createClient(): OkHttpClient {
        // Application interceptors run in the order they are added, so the cookie interceptor sees
        // the request before the user-agent one.
        return OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS).addInterceptor(FriendsCookieInterceptor())
            .addInterceptor(UserAgentInterceptor2()).addInterceptor(PassThroughInterceptors.createPassThrough()).build()
    }
}
