/*
 * Mirrors the JalsaNoApi endpoint list one for one, with methods of the same names taking the same
 * domain entities as inputs. Code above this layer depends only on this contract, so it never sees
 * Retrofit paths, query parameter names or raw response classes. Implementations decide how each
 * response becomes its model.
 */
package com.pririnor.payapp.feature.jalsano.core.data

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

/**
 * Returns data-layer models rather than raw JalsaNoApi responses. Expire and check share
 * JalsaNoResultModel, and both password checks share CheckPasswordV2Model.
 */
interface JalsaNoDataSource {

    suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResultModel

    /**
     * Takes SessionKeyForUpdate rather than SessionKey, matching the body that the update endpoint
     * expects.
     */
    suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKeyModel

    suspend fun requestKeyboard(sessionKey: SessionKey): KeyboardModel

    /**
     * forceIdVerify maps onto the endpoint's query parameter of the same name.
     */
    suspend fun checkDevice(forceIdVerify: Boolean): CheckDeviceModel

    /**
     * Takes no arguments, because the create endpoint sends no request body.
     */
    suspend fun createSessionKey(): CreateSessionKeyModel

    suspend fun checkPassword(password: PasswordV2): CheckPasswordV2Model

    suspend fun checkLock(salt: CheckLockV2Salt): CheckLockV2Model

    suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResultModel

    /**
     * Differs from checkPassword only in its input entity, PasswordV2WithType.
     */
    suspend fun checkPasswordWithType(password: PasswordV2WithType): CheckPasswordV2Model

    suspend fun getMemberStatus(): PayMemberStatusModel

    suspend fun getPasswordInfo(): PasswordInfoModel

    /**
     * Unlike JalsaNoApi.getPayPwInfo, this takes no deviceTypeCode, so implementations supply
     * it themselves.
     */
    suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfoModel
}
