/*
 * Gives the RetrofitApi base a client and base URL for TutorialApi. It shares FriendsAdapter's
 * baseUrl but uses CookieInterceptor in place of FriendsCookieInterceptor.
 */
package network.interceptors

import com.naver.android.techfinlib.RetrofitApi
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object FriendsApi : RetrofitApi<TutorialApi>() {
    override fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(10L, TimeUnit.SECONDS).addInterceptor(CookieInterceptor())
            .addInterceptor(UserAgentInterceptor2()).addInterceptor(PassThroughInterceptors.createPassThrough()).build()

    }

    override fun getBaseUrl(): String {
        return FriendsAdapter.baseUrl
    }

    /**
     * retrofit is inherited from RetrofitApi.
     */
    override fun createApi(): TutorialApi {
        return retrofit.create(TutorialApi::class.java)
    }
}
