/*
 * Declares the Retrofit endpoints for session keys, the secure keyboard, device and lock checks,
 * password verification, member status and password info. Each function is suspend and returns the
 * parsed response body directly rather than a wrapped call. Paths are relative, so they resolve
 * against the base URL set on the Retrofit instance that builds this interface. Most endpoints are
 * POSTs that send a domain entity as the request body, while the GET endpoints pass their inputs
 * only as query parameters.
 */
package com.pririnor.payapp.feature.jalsano.core.data

import com.pririnor.payapp.feature.jalsano.core.data.model.CheckDeviceResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckLockV2Response
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckPasswordV2Response
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckSessionKeyResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.CreateSessionKeyResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.KeyboardResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PasswordInfoResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PayMemberStatusResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.PayPwInfoResponse
import com.pririnor.payapp.feature.jalsano.core.data.model.UpdateSessionKeyResponse
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JalsaNoApi {

    /**
     * Returns CheckSessionKeyResponse, the same type as checkSessionKey, so expiring and checking
     * a key are parsed into one shape.
     */
    @POST("secure/expire-session-key")
    suspend fun expireSessionKey(
        @Body sessionKey: SessionKey,
    ): CheckSessionKeyResponse

    @POST("secure/update-session-key")
    suspend fun updateSessionKey(
        @Body sessionKey: SessionKeyForUpdate,
    ): UpdateSessionKeyResponse

    /**
     * The keyboard request carries the session key in its body, so it is bound to that key.
     */
    @POST("secure/keyboard")
    suspend fun requestKeyboard(
        @Body sessionKey: SessionKey,
    ): KeyboardResponse

    /**
     * Sends forceIdVerify in the query string, for example ?forceIdVerify=true.
     */
    @GET("secure/check-device")
    suspend fun checkDevice(
        @Query("forceIdVerify") forceIdVerify: Boolean,
    ): CheckDeviceResponse

    /**
     * The only POST here with no body parameter, so the request is sent with an empty body.
     */
    @POST("secure/create-session-key")
    suspend fun createSessionKey(): CreateSessionKeyResponse

    @POST("secure/password-check")
    suspend fun checkPassword(
        @Body password: PasswordV2,
    ): CheckPasswordV2Response

    @POST("secure/check-lock")
    suspend fun checkLock(
        @Body salt: CheckLockV2Salt
    ): CheckLockV2Response

    @POST("secure/check-session-key")
    suspend fun checkSessionKey(
        @Body sessionKey: SessionKey,
    ): CheckSessionKeyResponse

    /**
     * Posts to the same secure/password-check path as checkPassword and gets the same response
     * type. The only difference is the body type, PasswordV2WithType instead of PasswordV2.
     */
    @POST("secure/password-check")
    suspend fun checkPasswordWithType(
        @Body password: PasswordV2WithType,
    ): CheckPasswordV2Response


    @GET("member/status")
    suspend fun getMemberStatus(): PayMemberStatusResponse

    @GET("secure/password-info")
    suspend fun getPasswordInfo(): PasswordInfoResponse

    /**
     * Both values go into the query string, which Retrofit URL-encodes by default. Characters such
     * as + or / in the encoded public key are therefore escaped.
     */
    @GET("secure/pay-pw-info")
    suspend fun getPayPwInfo(
        @Query("deviceTypeCode") deviceTypeCode: String,
        @Query("encodedPublicKey") encodedPublicKey: String,
    ): PayPwInfoResponse
}
