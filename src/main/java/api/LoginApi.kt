/*
 * Declares the login server's calls for Retrofit to build at run time; each is a suspending GET
 * whose fixed mode sits in the path annotation, with the arguments URL-encoded by Retrofit and
 * appended after it. Wrapping the reply in Response means a non-2xx status reaches the caller as a
 * value to check instead of an exception, while a failed connection still throws from the suspend
 * call. Paths that begin with a slash resolve from the host root and drop any path in the base
 * URL, while the login/... paths are joined onto that base path.
 */
package api

import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Retrofit service of the login SDK's request layer (login/network/repository): logins by session
 * key, token or SNS token, second authentication, logout, token removal, cookie refresh, one-time
 * numbers and OTP registration. The replies are read raw (XML or JSON text) by the callers, except
 * the confident-id check. The paths are the login server's (/naver.oauth, /dorvotec.login,
 * /dorvotec.logout, login/api/..., login/ext/...); each argument goes out as the query parameter of
 * its name, a null one is left out. A referrer goes in the X-LOGIN-ENTRYPOINT header.
 */
interface LoginApi {

    /**
     * Takes the same three queries and header as requestTokenLogin; only the path and mode differ.
     */
    @GET("/dorvotec.login?mode=session_login")
    suspend fun requestLogin(
        @Query("client_id") nbsClientId: String,
        @Query("url_scheme") naverMainAppUrlSchemeBase: String,
        @Query("session_key") sessionKey: String,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    @GET("/naver.oauth?mode=session_token")
    suspend fun requestTokenLogin(
        @Query("client_id") nbsClientId: String,
        @Query("url_scheme") naverMainAppUrlSchemeBase: String,
        @Query("session_key") sessionKey: String,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    /**
     * Same path and mode as requestAuth2ndWithReferrer; only the query names differ, and only this
     * one sends no referrer header.
     */
    @GET("/dorvotec.login?mode=auth2nd")
    suspend fun requestAuth2nd(
        @Query("rp_code") resultRPCode: String,
        @Query("id") loginId: String?,
        @Query("tl_data") tlDataForServer: String?,
    ): Response<ResponseBody>

    @GET("/dorvotec.login?mode=auth2nd")
    suspend fun requestAuth2ndWithReferrer(
        @Query("oauth_login") oAuthLoginString: String,
        @Query("enc") loginEncryptString: String,
        @Query("process_id") processId: String?,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    /**
     * Its body goes through the Retrofit instance's converter into CheckConfidentIdDto, so a body
     * that converter cannot read fails the call instead of coming back as text.
     */
    @GET("login/ext/getSecretIDList")
    suspend fun checkConfidentId(
        @Query("client_id") clientId: String,
        @Query("svc") serviceId: String,
        @Query("idlist") blockIds: String?,
    ): Response<CheckConfidentIdDto>

    /**
     * Takes the same arguments as loginBySnsToken and differs only in its mode.
     */
    @GET("/naver.oauth?mode=token_login")
    suspend fun loginByToken(
        @Query("access_token") accessToken: String,
        @Query("refresh_token") refreshToken: String,
        @Query("session_id") sessionId: String,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    @GET("/naver.oauth?mode=sns_token_login")
    suspend fun loginBySnsToken(
        @Query("access_token") accessToken: String,
        @Query("refresh_token") refreshToken: String,
        @Query("session_id") sessionId: String,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    @GET("/naver.oauth?mode=get_token")
    suspend fun login(
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
        @Query("svc") serviceId: String,
        @Header("X-LOGIN-ENTRYPOINT") referrer: String?,
    ): Response<ResponseBody>

    @GET("/dorvotec.logout")
    suspend fun logout(
        @Query("client_id") clientId: String,
        @Query("device_id") deviceId: String,
        @Query("svc") serviceKey: String,
    ): Response<ResponseBody>

    /**
     * Every query may be null here, so a call with all three null reaches the server with only the
     * fixed mode.
     */
    @GET("/naver.oauth?mode=delete_token")
    suspend fun deleteToken(
        @Query("client_id") clientId: String?,
        @Query("client_secret") clientSecret: String?,
        @Query("key") manMadeKey: String?,
    ): Response<ResponseBody>

    @GET("login/api/otn")
    suspend fun requestOtnNumber(
        @Query("access_token") accessToken: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret: String,
    ): Response<ResponseBody>

    /**
     * Retrofit encodes each of the seven values, so a value encoded beforehand would be encoded
     * twice.
     */
    @GET("login/api/appenv")
    suspend fun requestRefreshCookie(
        @Query("res_type") resType: String,
        @Query("refresh_cookie") refreshCookie: String,
        @Query("ts") ts: String,
        @Query("nonce") nonce: String,
        @Query("nsec") nSec: String,
        @Query("cl_cd") clCd: String,
        @Query("cl_did") clDiD: String,
    ): Response<ResponseBody>

    @GET("login/api/otp/register")
    suspend fun requestRegisterOtp(
        @Query("x_token") xToken: String,
        @Query("tr_no") trNo: String,
        @Query("svc") svcCd: String,
    ): Response<ResponseBody>
}
