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
import http.BodyParam
import http.GetRequest
import http.PostRequest
import http.QueryParam

internal interface JalsaNoApi {

    /**
     * Returns CheckSessionKeyResponse, the same type as checkSessionKey, so expire and check share
     * one response shape.
     */
    @PostRequest("secure/expire-session-key")
    suspend fun expireSessionKey(
        @BodyParam sessionKey: SessionKey,
    ): CheckSessionKeyResponse

    @PostRequest("secure/update-session-key")
    suspend fun updateSessionKey(
        @BodyParam sessionKey: SessionKeyForUpdate,
    ): UpdateSessionKeyResponse

    @PostRequest("secure/keyboard")
    suspend fun requestKeyboard(
        @BodyParam sessionKey: SessionKey,
    ): KeyboardResponse

    /**
     * forceIdVerify is sent as a query parameter, not a body.
     */
    @GetRequest("secure/check-device")
    suspend fun checkDevice(
        @QueryParam("forceIdVerify") forceIdVerify: Boolean,
    ): CheckDeviceResponse

    /**
     * Takes no body. The server issues the key.
     */
    @PostRequest("secure/create-session-key")
    suspend fun createSessionKey(): CreateSessionKeyResponse

    @PostRequest("secure/password-check")
    suspend fun checkPassword(
        @BodyParam password: PasswordV2,
    ): CheckPasswordV2Response

    @PostRequest("secure/check-lock")
    suspend fun checkLock(
        @BodyParam salt: CheckLockV2Salt
    ): CheckLockV2Response

    @PostRequest("secure/check-session-key")
    suspend fun checkSessionKey(
        @BodyParam sessionKey: SessionKey,
    ): CheckSessionKeyResponse

    /**
     * Uses the same endpoint as checkPassword. Only the body type differs, so the server tells
     * them apart by the extra type in PasswordV2WithType.
     */
    @PostRequest("secure/password-check")
    suspend fun checkPasswordWithType(
        @BodyParam password: PasswordV2WithType,
    ): CheckPasswordV2Response


    @GetRequest("member/status")
    suspend fun getMemberStatus(): PayMemberStatusResponse

    @GetRequest("secure/password-info")
    suspend fun getPasswordInfo(): PasswordInfoResponse

    /**
     * Both values go out as query parameters. The data-source layer takes only encodedPublicKey,
     * so its implementation must supply deviceTypeCode.
     */
    @GetRequest("secure/pay-pw-info")
    suspend fun getPayPwInfo(
        @QueryParam("deviceTypeCode") deviceTypeCode: String,
        @QueryParam("encodedPublicKey") encodedPublicKey: String,
    ): PayPwInfoResponse
}
