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
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2WithType
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate

import gv0.a_2
import gv0.f_2
import gv0.o_2
import gv0.s_2
import gv0.t_2

/**
 * Every route is "{apiProvider}/" + BFF_VER + a fixed suffix. Each call passes apiProvider as its
 * first argument to fill that leading segment.
 */
interface JalsaNoApi {

    @f_2("{apiProvider}/$BFF_VER/secure/password-info")
    suspend fun getPasswordInfo(
        @s_2("apiProvider") apiProvider: String,
    ): PasswordInfoResponse

    /**
     * Shares its route with the overload below. The two differ only in body type, so Kotlin picks
     * one from the argument's static type.
     */
    @o_2("{apiProvider}/$BFF_VER/secure/password-check")
    suspend fun checkPasswordV2(
        @s_2("apiProvider") apiProvider: String,
        @a_2 password: PasswordV2
    ): CheckPasswordV2Response

    @o_2("{apiProvider}/$BFF_VER/secure/password-check")
    suspend fun checkPasswordV2(
        @s_2("apiProvider") apiProvider: String,
        @a_2 password: PasswordV2WithType
    ): CheckPasswordV2Response

    @f_2("{apiProvider}/$BFF_VER/member/status")
    suspend fun getMemberStatus(
        @s_2("apiProvider") apiProvider: String,
    ): PayMemberStatusResponse

    /**
     * The request names "deviceTypeCode" and "encodedPublicKey" come from the annotation strings.
     * Renaming the Kotlin parameters leaves them unchanged.
     */
    @f_2("{apiProvider}/$BFF_VER/secure/pay-pw-info")
    suspend fun getPayPwInfo(
        @s_2("apiProvider") apiProvider: String,
        @t_2("deviceTypeCode") deviceTypeCode: String,
        @t_2("encodedPublicKey") encodedPublicKey: String,
    ): PayPwInfoResponse

    @o_2("{apiProvider}/$BFF_VER/secure/check-lock")
    suspend fun checkLockV2(
        @s_2("apiProvider") apiProvider: String,
        @a_2 salt: CheckLockV2Salt
    ): CheckLockV2Response

    @o_2("{apiProvider}/$BFF_VER/secure/keyboard")
    suspend fun createKeyboard(
        @s_2("apiProvider") apiProvider: String,
        @a_2 sessionKey: SessionKey
    ): KeyboardResponse

    @o_2("{apiProvider}/$BFF_VER/secure/create-session-key")
    suspend fun createSessionKey(
        @s_2("apiProvider") apiProvider: String,
    ): CreateSessionKeyResponse

    @o_2("{apiProvider}/$BFF_VER/secure/update-session-key")
    suspend fun updateSessionKey(
        @s_2("apiProvider") apiProvider: String,
        @a_2 sessionKey: SessionKeyForUpdate
    ): UpdateSessionKeyResponse

    @o_2("{apiProvider}/$BFF_VER/secure/check-session-key")
    suspend fun checkSessionKey(
        @s_2("apiProvider") apiProvider: String,
        @a_2 sessionKey: SessionKey
    ): CheckSessionKeyResponse

    @f_2("{apiProvider}/$BFF_VER/secure/check-device")
    suspend fun checkDevice(
        @s_2("apiProvider") apiProvider: String,
        @t_2("forceIdVerify") forceIdVerify: Boolean
    ): CheckDeviceResponse

    /**
     * Reuses CheckSessionKeyResponse as its result type. Changing that class affects both this
     * call and checkSessionKey.
     */
    @o_2("{apiProvider}/$BFF_VER/secure/expire-session-key")
    suspend fun expireSessionKey(
        @s_2("apiProvider") apiProvider: String,
        @a_2 sessionKey: SessionKey
    ): CheckSessionKeyResponse

    companion object {
        /**
         * Must stay const because annotation arguments have to be compile-time constants, and
         * every route interpolates it. Editing it moves all endpoints here together.
         */
        private const val BFF_VER = "v2"
    }
}
