/*
 * Declares the pay-auth server calls as suspend functions, each returning a data model. The calls
 * cover a device check, a lock check with a salt, two password checks, the life of a session key
 * (create, check, update, expire), a keyboard for a session key, member status, password info and
 * pay password info.
 */
package com.pririnor.welritec.auth.core.data

import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.welritec.auth.core.data.model.CheckDeviceModel
import com.pririnor.welritec.auth.core.data.model.CheckLockV2Model
import com.pririnor.welritec.auth.core.data.model.CheckPasswordV2Model
import com.pririnor.welritec.auth.core.data.model.CreateSessionKeyModel
import com.pririnor.welritec.auth.core.data.model.JalsaNoResultModel
import com.pririnor.welritec.auth.core.data.model.KeyboardModel
import com.pririnor.welritec.auth.core.data.model.PasswordInfoModel
import com.pririnor.welritec.auth.core.data.model.PayMemberStatusModel
import com.pririnor.welritec.auth.core.data.model.PayPwInfoModel
import com.pririnor.welritec.auth.core.data.model.UpdateSessionKeyModel
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2Salt
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate

/** The pay-auth server calls, answered as data models; a failed call throws JalsaNoApiException. */
interface JalsaNoDataSource {
    /**
     * forceIdVerify is passed through to the device check as given.
     */
    suspend fun checkDevice(forceIdVerify: Boolean): CheckDeviceModel
    suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV2Model
    suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2Model
    /**
     * Overload chosen by static type; PasswordV2WithType is imported from the payapp jalsano
     * package rather than from this module's entities.
     */
    suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2Model
    /**
     * Answers only with the generic JalsaNoResultModel, as expireSessionKey does, rather than with
     * a model of its own.
     */
    suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResultModel
    /**
     * A keyboard is requested for a given session key, so a session key has to exist first.
     */
    suspend fun createKeyboard(sessionKey: SessionKey): KeyboardModel
    suspend fun createSessionKey(): CreateSessionKeyModel
    suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResultModel
    suspend fun getMemberStatus(): PayMemberStatusModel
    suspend fun getPasswordInfo(): PasswordInfoModel
    /**
     * Takes the public key already encoded as a String, so the caller does the encoding.
     */
    suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfoModel
    /**
     * Takes SessionKeyForUpdate, not the SessionKey the other session calls use.
     */
    suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKeyModel
}
