/*
 * Wraps each jalsaNoApi endpoint in a suspend function implementing JalsaNoDataSource, so callers
 * get models instead of raw responses. Each method makes one API call, checks the success flag,
 * and either returns the payload or raises JalsaNoApiException with the response code and message.
 * The only state is the two constructor values, which are only read, so these methods need no call
 * order. Three session-key methods also put a fail code from the response result into the
 * exception, and two return a converted response rather than its result field.
 */
package com.pririnor.welritec.auth.core.data

import com.pririnor.welritec.auth.core.data.model.CheckDeviceModel
import com.pririnor.welritec.auth.core.data.model.CheckLockV2Model
import com.pririnor.welritec.auth.core.data.model.CheckPasswordV2Model
import com.pririnor.welritec.auth.core.data.model.CreateSessionKeyModel
import com.pririnor.welritec.auth.core.data.model.KeyboardModel
import com.pririnor.welritec.auth.core.data.model.JalsaNoResultModel
import com.pririnor.welritec.auth.core.data.model.PasswordInfoModel
import com.pririnor.welritec.auth.core.data.model.PayMemberStatusModel
import com.pririnor.welritec.auth.core.data.model.PayPwInfoModel
import com.pririnor.welritec.auth.core.data.model.UpdateSessionKeyModel
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2Salt
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate
import com.pririnor.welritec.auth.core.domain.exception.JalsaNoApiException

/**
 * Every call passes apiProvider first. A response whose success is false is thrown as
 * JalsaNoApiException instead of being returned.
 */
internal class JalsaNoRemoteDataSource(
    private val apiProvider: String,
    private val jalsaNoApi: JalsaNoApi,
) : JalsaNoDataSource {
    /**
     * forceIdVerify is passed by name, so it reaches the matching API parameter wherever that
     * parameter sits.
     */
    override suspend fun checkDevice(forceIdVerify: Boolean): CheckDeviceModel {
        val response = jalsaNoApi.checkDevice(apiProvider, forceIdVerify = forceIdVerify)
        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    /**
     * The salt object is forwarded as given; nothing here hashes or validates it.
     */
    override suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV2Model {
        val response = jalsaNoApi.checkLockV2(apiProvider, salt)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    override suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2Model {
        val response = jalsaNoApi.checkPasswordV2(apiProvider, password)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    /**
     * On failure the exception also carries failCode read from response.result, so the result body
     * is read even when success is false, and callers can branch on that extra code.
     */
    override suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResultModel {
        val response = jalsaNoApi.checkSessionKey(apiProvider, sessionKey)

        if (!response.success) {
            throw JalsaNoApiException(
                resultCode = response.code,
                resultMessage = response.message,
                failCode = response.result.failCode,
            )
        }

        // Unlike most methods, this converts the whole response with toModel instead of returning
        // response.result.
        return response.toModel()
    }

    override suspend fun createKeyboard(sessionKey: SessionKey): KeyboardModel {
        val response = jalsaNoApi.createKeyboard(apiProvider, sessionKey)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    /**
     * The only argument sent is the provider; the new key comes back inside the returned model.
     */
    override suspend fun createSessionKey(): CreateSessionKeyModel {
        val response = jalsaNoApi.createSessionKey(apiProvider)

        if (!response.success) {
            // Same failure shape as checkSessionKey: code, message and the result's failCode.
            throw JalsaNoApiException(
                resultCode = response.code,
                resultMessage = response.message,
                failCode = response.result.failCode,
            )
        }

        return response.result
    }

    /**
     * Failure here reports only code and message, with no failCode, although it is a session-key
     * call.
     */
    override suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResultModel {
        val response = jalsaNoApi.expireSessionKey(apiProvider, sessionKey)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        // Converted with toModel, as in checkSessionKey.
        return response.toModel()
    }

    override suspend fun getMemberStatus(): PayMemberStatusModel {
        val response = jalsaNoApi.getMemberStatus(apiProvider)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    override suspend fun getPasswordInfo(): PasswordInfoModel {
        val response = jalsaNoApi.getPasswordInfo(apiProvider)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    override suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfoModel {
        // The deviceTypeCode value is fixed to "ANDROID" for every call and is sent alongside the caller's
        // encoded public key.
        val response = jalsaNoApi.getPayPwInfo(apiProvider, deviceTypeCode = "ANDROID", encodedPublicKey)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }

    /**
     * Takes SessionKeyForUpdate rather than SessionKey; on failure the exception again includes
     * failCode from the result.
     */
    override suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKeyModel {
        val response = jalsaNoApi.updateSessionKey(apiProvider, sessionKey)

        if (!response.success) {
            throw JalsaNoApiException(
                resultCode = response.code,
                resultMessage = response.message,
                failCode = response.result.failCode,
            )
        }

        return response.result
    }

    /**
     * The compiler picks between the two checkPasswordV2 overloads by argument type: a
     * PasswordV2WithType comes here, a PasswordV2 goes to the earlier one. Both return
     * CheckPasswordV2Model and fail the same way.
     */
    override suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2Model {
        val response = jalsaNoApi.checkPasswordV2(apiProvider, password)

        if (!response.success) {
            throw JalsaNoApiException(response.code, response.message)
        }

        return response.result
    }
}
