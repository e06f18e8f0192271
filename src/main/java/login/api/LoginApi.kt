/*
 * Declares the Retrofit endpoints of a login server and builds the client that serves them.
 * createApi combines an OkHttp client with a timeout and a response cookie interceptor, and a
 * Retrofit instance whose base URL comes from LoginDefine. It returns a generated implementation
 * of this interface. Each call is a suspend function that sends a User-Agent and an optional
 * cookie. Most calls return the raw body, but Gson parses the body for getSecretIdList.
 */
package login.api

import com.navercorp.nid.core.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.network.model.CheckConfidentIdDto

import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface LoginApi {
    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
    ): Response<ResponseBody>

    /**
     * Works like fetchPage and adds an X-LOGIN-ENTRYPOINT header, which is dropped when entryPoint
     * is null.
     */
    @GET
    suspend fun fetchPageWithEntry(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
    ): Response<ResponseBody>

    /**
     * Any query value passed as null, such as key, refresh_reason or device_id, is left out of the
     * URL. level and svc take their defaults only when a Kotlin caller leaves them out.
     */
    @GET("login/api/appenv")
    suspend fun refreshCookie(
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Query("level") level: String = "1",
        @Query("svc") svc: String = LoginDefine.SVC,
        @Query("last_req_timestamp") lastReqTimestamp: String,
        @Query("now_timestamp") nowTimestamp: String,
        @Query("key") key: String?,
        @Query("refresh_reason") refreshReason: String?,
        @Query("device_id") deviceId: String?,
    ): Response<ResponseBody>

    /**
     * The one-time login number of the id logged in by the cookie; the reply is
     * "stat|number|expires|max_expires_in|id|desc|code|" or the same fields as JSON.
     */
    @GET("login/api/otn")
    suspend fun requestOtn(
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Query("svc") svc: String = LoginDefine.SVC,
        @Query("len") length: Int,
        @Query("locale") locale: String?,
        @Query("device_id") deviceId: String?,
    ): Response<ResponseBody>

    /**
     * Gson turns the reply body into CheckConfidentIdDto, and idList is sent as a single query
     * value.
     */
    @GET("login/ext/getSecretIDList")
    suspend fun getSecretIdList(
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Query("idlist") idList: String,
    ): Response<CheckConfidentIdDto>

    companion object Factory {
        // timeout is in milliseconds and sets both the connect and read limits. For example, 5000
        // allows five seconds to connect and five seconds between reads.
        fun createApi(timeout: Int = LoginDefine.TIMEOUT): LoginApi {
            val okHttpClient = OkHttpClient().newBuilder()
                .connectTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(timeout.toLong(), TimeUnit.MILLISECONDS)
                .addInterceptor(NidResponseCookieInterceptor())
                .build()

            // Retrofit needs a base URL that ends in a slash, so one is appended to SERVER_URL.
            // When SERVER_URL is null, a fixed host is used instead.
            val retrofit = Retrofit.Builder()
                .baseUrl(LoginDefine.SERVER_URL?.let { "$it/" } ?: "https://nid.naver.com/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit.create(LoginApi::class.java)
        }
    }

    @GET
    suspend fun fetchPageByUrl(
        @Url absoluteUrl: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun postPage(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun postPageWithEntry(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun putPageWithEntry(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun deletePageWithEntry(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
        @Header("X-LOGIN-ENTRYPOINT") entryPoint: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun fetchCookiePage(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
    ): Response<ResponseBody>

    @GET
    suspend fun fetchPlainPage(
        @Url url: String,
        @Header("User-Agent") userAgent: String,
        @Header("Cookie") cookie: String?,
    ): Response<ResponseBody>
}
