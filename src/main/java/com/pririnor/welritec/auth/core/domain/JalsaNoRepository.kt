/*
 * Declares the suspending operations the auth layer depends on: user, member and device status,
 * password info and checks, a lock check, and a session-key lifecycle of create, check, update and
 * expire. Keyboard creation also takes a SessionKey, which ties it to that lifecycle. Every member
 * is suspend, so callers must invoke it from a coroutine.
 */
package com.pririnor.welritec.auth.core.domain

import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.welritec.auth.core.domain.entity.CheckDevice
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2
import com.pririnor.welritec.auth.core.domain.entity.CheckLockV2Salt
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.CreateSessionKey
import com.pririnor.welritec.auth.core.domain.entity.Keyboard
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoResult
import com.pririnor.welritec.auth.core.domain.entity.PasswordInfo
import com.pririnor.welritec.auth.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import payapp.auth.PayMemberStatus
import com.pririnor.welritec.auth.core.domain.entity.PayPwInfo
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate
import com.pririnor.welritec.auth.core.domain.entity.UpdateSessionKey

interface JalsaNoRepository {

    suspend fun fetchPayUserStatus(): PayUserStatus

    /**
     * The caller passes forceIdVerify. The result holds a registration flag plus url and token
     * strings, which default to empty.
     */
    suspend fun checkDevice(forceIdVerify: Boolean): CheckDevice

    suspend fun getPasswordInfo(): PasswordInfo

    suspend fun createSessionKey(): CreateSessionKey

    suspend fun createKeyboard(sessionKey: SessionKey): Keyboard

    suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResult

    /**
     * Takes a SessionKeyForUpdate rather than a plain SessionKey, and returns an UpdateSessionKey
     * instead of a JalsaNoResult.
     */
    suspend fun updateSessionKey(sessionKeyForUpdate: SessionKeyForUpdate): UpdateSessionKey

    /**
     * Returns the same JalsaNoResult type as checkSessionKey.
     */
    suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResult

    /**
     * Overload taking a plain PasswordV2. The next takes PasswordV2WithType, and both return
     * CheckPasswordV2.
     */
    suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2

    suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2

    suspend fun getMemberStatus(): PayMemberStatus

    /**
     * The public key arrives as an already-encoded String rather than as a key object.
     */
    suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfo

    /**
     * The salt arrives wrapped in CheckLockV2Salt, and the result pairs a secret with the lock
     * flag.
     */
    suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV2
}
