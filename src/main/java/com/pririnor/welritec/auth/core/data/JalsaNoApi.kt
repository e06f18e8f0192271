/*
 * Declares the Retrofit endpoints for the password-check, session-key, secure-keyboard,
 * lock-check, device-check and member-status calls. Retrofit generates the implementation. Each
 * suspend method puts its first argument into the {apiProvider} path segment and adds the version
 * constant. It then sends any @Body or @Query values and turns the reply into the matching
 * *Response type. No call order is enforced here, so callers decide when a session key is created,
 * checked, updated or expired.
 */
package com.pririnor.welritec.auth.core.data

import com.pririnor.welritec.auth.core.data.model.CheckDeviceResponse
import com.pririnor.welritec.auth.core.data.model.CheckLockV2Response
import com.pririnor.welritec.auth.core.data.model.CheckPasswordV2Response
import com.pririnor.welritec.auth.core.data.model.CheckSessionKeyResponse
import com.pririnor.welritec.auth.core.data.model.CreateSessionKeyResponse
import com.pririnor.welritec.auth.core.data.model.KeyboardResponse
import com.pririnor.welritec.auth.core.data.model.PasswordInfoResponse
import com.pririnor.welritec.auth.core.data.model.PayMemberStatusResponse
import com.pririnor.welritec.auth.core.data.model.PayPwInfoResponse
import com.pririnor.welritec.auth.core.data.model.UpdateSessionKeyResponse
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2Salt
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * These suspend methods return the body type directly, so Retrofit throws HttpException on a
 * non-2xx status instead of returning a value.
 */
interface JalsaNoApi {

    /**
     * apiProvider becomes the first path segment. For example, "abc" yields the relative path
     * "abc/v2/secure/password-info", which is resolved against the Retrofit base URL.
     */
    @GET("{apiProvider}/$BFF_VER/secure/password-info")
    suspend fun getPasswordInfo(
        @Path("apiProvider") apiProvider: String,
    ): PasswordInfoResponse

    @POST("{apiProvider}/$BFF_VER/secure/password-check")
    suspend fun checkPasswordV2(
        @Path("apiProvider") apiProvider: String,
        @Body password: PasswordV2
    ): CheckPasswordV2Response

    /**
     * This overload hits the same endpoint as the method above. Kotlin selects it when the body is
     * a PasswordV2WithType, a class imported from a different package than PasswordV2.
     */
    @POST("{apiProvider}/$BFF_VER/secure/password-check")
    suspend fun checkPasswordV2(
        @Path("apiProvider") apiProvider: String,
        @Body password: PasswordV2WithType
    ): CheckPasswordV2Response

    @GET("{apiProvider}/$BFF_VER/member/status")
    suspend fun getMemberStatus(
        @Path("apiProvider") apiProvider: String,
    ): PayMemberStatusResponse

    /**
     * Retrofit URL-encodes both query values, so characters such as "+", "/" or "=" in
     * encodedPublicKey are percent-escaped on the wire.
     */
    @GET("{apiProvider}/$BFF_VER/secure/pay-pw-info")
    suspend fun getPayPwInfo(
        @Path("apiProvider") apiProvider: String,
        @Query("deviceTypeCode") deviceTypeCode: String,
        @Query("encodedPublicKey") encodedPublicKey: String,
    ): PayPwInfoResponse

    @POST("{apiProvider}/$BFF_VER/secure/check-lock")
    suspend fun checkLockV2(
        @Path("apiProvider") apiProvider: String,
        @Body salt: CheckLockV2Salt
    ): CheckLockV2Response

    @POST("{apiProvider}/$BFF_VER/secure/keyboard")
    suspend fun createKeyboard(
        @Path("apiProvider") apiProvider: String,
        @Body sessionKey: SessionKey
    ): KeyboardResponse

    /**
     * This POST sends no body, so apiProvider is its only input.
     */
    @POST("{apiProvider}/$BFF_VER/secure/create-session-key")
    suspend fun createSessionKey(
        @Path("apiProvider") apiProvider: String,
    ): CreateSessionKeyResponse

    /**
     * createKeyboard, checkSessionKey and expireSessionKey all send a SessionKey body, while this
     * call alone takes a SessionKeyForUpdate.
     */
    @POST("{apiProvider}/$BFF_VER/secure/update-session-key")
    suspend fun updateSessionKey(
        @Path("apiProvider") apiProvider: String,
        @Body sessionKey: SessionKeyForUpdate
    ): UpdateSessionKeyResponse

    @POST("{apiProvider}/$BFF_VER/secure/check-session-key")
    suspend fun checkSessionKey(
        @Path("apiProvider") apiProvider: String,
        @Body sessionKey: SessionKey
    ): CheckSessionKeyResponse

    /**
     * The Boolean is sent as its text form, "true" or "false".
     */
    @GET("{apiProvider}/$BFF_VER/secure/check-device")
    suspend fun checkDevice(
        @Path("apiProvider") apiProvider: String,
        @Query("forceIdVerify") forceIdVerify: Boolean
    ): CheckDeviceResponse

    /**
     * This call reuses CheckSessionKeyResponse, so expire and check replies are parsed into the
     * same type.
     */
    @POST("{apiProvider}/$BFF_VER/secure/expire-session-key")
    suspend fun expireSessionKey(
        @Path("apiProvider") apiProvider: String,
        @Body sessionKey: SessionKey
    ): CheckSessionKeyResponse

    companion object {
        /**
         * This must remain a const val because annotation arguments need compile-time constants.
         * "$BFF_VER" is folded into all twelve paths, giving for example
         * "{apiProvider}/v2/secure/keyboard", so changing it moves every endpoint at once.
         */
        private const val BFF_VER = "v2"
    }
}
