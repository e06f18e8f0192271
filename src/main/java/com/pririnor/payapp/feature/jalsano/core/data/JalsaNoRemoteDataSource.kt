/*
 * Implements JalsaNoDataSource by forwarding each request to the injected JalsaNoApi and returning
 * that call's mapped response. Session-key values, passwords, salts and the public key pass
 * straight through. Each key is supplied by the caller, because the class holds no state beyond
 * the API reference. No call order is enforced here: any sequence, such as creating a session key
 * before requesting a keyboard, is left to callers. Exceptions thrown by the API call itself also
 * propagate unchanged, alongside the JalsaNoApiException raised for unsuccessful responses.
 */
package com.pririnor.payapp.feature.jalsano.core.data

import app.component.ComponentDefinition
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckDeviceModel
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckLockV2Model
import com.pririnor.payapp.feature.jalsano.core.data.model.CheckPasswordV2Model
import com.pririnor.payapp.feature.jalsano.core.data.model.CreateSessionKeyModel
import com.pririnor.payapp.feature.jalsano.core.data.model.KeyboardModel
import com.pririnor.payapp.feature.jalsano.core.data.model.JalsaNoResultModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PasswordInfoModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PayMemberStatusModel
import com.pririnor.payapp.feature.jalsano.core.data.model.PayPwInfoModel
import com.pririnor.payapp.feature.jalsano.core.data.model.UpdateSessionKeyModel
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import com.pririnor.payapp.feature.jalsano.core.domain.exception.JalsaNoApiException
import javax.inject.Inject

/**
 * Each method wraps one JalsaNoApi call and either returns a mapped model or throws. Nothing
 * here catches the exception, so callers must handle JalsaNoApiException.
 */
@ComponentDefinition
class JalsaNoRemoteDataSource @Inject constructor(
    private val jalsaNoApi: JalsaNoApi,
) : JalsaNoDataSource {
    /**
     * Unlike most calls here, this maps with toModel() into a JalsaNoResultModel rather than a
     * dedicated result model. checkSessionKey does the same.
     */
    override suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResultModel {
        return jalsaNoApi.expireSessionKey(sessionKey).run {
            // Any response with success false becomes a JalsaNoApiException carrying the
            // server's code and message, so mapping runs only on successful responses. Every
            // method here follows the same check-then-map order.
            if (!success) throw JalsaNoApiException(code, message)
            toModel()
        }
    }

    /**
     * Takes a SessionKeyForUpdate, a separate type from the SessionKey that expire, keyboard and
     * check calls receive, and returns its own UpdateSessionKeyModel.
     */
    override suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKeyModel {
        return jalsaNoApi.updateSessionKey(sessionKey).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * The session key must come from the caller on every request, since this class never keeps the
     * one returned by createSessionKey.
     */
    override suspend fun requestKeyboard(sessionKey: SessionKey): KeyboardModel {
        return jalsaNoApi.requestKeyboard(sessionKey).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * forceIdVerify is forwarded unchanged. Whether identity verification is actually forced
     * depends on the API and server, not on any branch here.
     */
    override suspend fun checkDevice(forceIdVerify: Boolean): CheckDeviceModel {
        return jalsaNoApi.checkDevice(forceIdVerify).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * Takes no input. The new key reaches the rest of the app only through the returned
     * CreateSessionKeyModel, because nothing is cached in this class.
     */
    override suspend fun createSessionKey(): CreateSessionKeyModel {
        return jalsaNoApi.createSessionKey().run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * The PasswordV2 value is passed as given, with no checks or transformation in this method.
     */
    override suspend fun checkPassword(password: PasswordV2): CheckPasswordV2Model {
        return jalsaNoApi.checkPassword(password).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * The salt is forwarded untouched, and any lock state comes back only inside CheckLockV2Model.
     */
    override suspend fun checkLock(salt: CheckLockV2Salt): CheckLockV2Model {
        return jalsaNoApi.checkLock(salt).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * Same API argument type and result model as expireSessionKey. An invalid key surfaces only as
     * a thrown JalsaNoApiException, never as a returned value.
     */
    override suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResultModel {
        return jalsaNoApi.checkSessionKey(sessionKey).run {
            if (!success) throw JalsaNoApiException(code, message)
            toModel()
        }
    }

    /**
     * Differs from checkPassword(PasswordV2) by its parameter type, and calls
     * checkPasswordWithType instead of checkPassword. Both return CheckPasswordV2Model.
     */
    override suspend fun checkPasswordWithType(password: PasswordV2WithType): CheckPasswordV2Model {
        return jalsaNoApi.checkPasswordWithType(password).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * Takes no arguments, so the member whose status is returned is determined entirely by what
     * the API call itself sends.
     */
    override suspend fun getMemberStatus(): PayMemberStatusModel {
        return jalsaNoApi.getMemberStatus().run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    /**
     * Like getMemberStatus, this sends no caller data and maps a successful response into
     * PasswordInfoModel.
     */
    override suspend fun getPasswordInfo(): PasswordInfoModel {
        return jalsaNoApi.getPasswordInfo().run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }

    override suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfoModel {
        // This is the only method that adds a value of its own. The literal "ANDROID" always goes
        // as the first API argument, and the caller's encodedPublicKey goes unchanged as the
        // second.
        return jalsaNoApi.getPayPwInfo("ANDROID", encodedPublicKey).run {
            if (!success) throw JalsaNoApiException(code, message)
            toResultModel()
        }
    }
}
