/*
 * Declares the suspend calls to the pay-member authentication server, each returning that call's
 * own entity. Extending PayUserStatusFetcher lets one implementation also supply the pay user
 * status. Session-key calls take a SessionKey, except for the update, which takes a
 * SessionKeyForUpdate.
 */
package repository

import app.payauth.PayUserStatusFetcher
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckPasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.Keyboard
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PayPwInfo
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import payapp.auth.CheckDevice2
import payapp.auth.CheckLockV22
import payapp.auth.CreateSessionKey2
import payapp.auth.JalsaNoResult2
import payapp.auth.PasswordInfo2
import payapp.auth.PayMemberStatus2
import payapp.auth.UpdateSessionKey2

/**
 * The app's pay-member authentication server (the "jalsano" API): device registration, app lock,
 * pay password sessions and member status. JalsaNoRepositoryImpl implements it.
 */
interface NativeAuthRepository : PayUserStatusFetcher {
    /**
     * Redeclared from PayUserStatusFetcher, so callers holding either type reach the same
     * implementation.
     */
    override suspend fun fetchPayUserStatus(): PayUserStatus

    suspend fun checkDevice(forceIdVerify: Boolean): CheckDevice2

    suspend fun getPasswordInfo(): PasswordInfo2

    suspend fun createSessionKey(): CreateSessionKey2

    /**
     * The keyboard is requested under an existing session key.
     */
    suspend fun createKeyboard(sessionKey: SessionKey): Keyboard

    suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResult2

    suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKey2

    /**
     * Checking and expiring a session key both answer with the generic JalsaNoResult2, not with an
     * entity of their own.
     */
    suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResult2

    /**
     * Kotlin picks between the two overloads at compile time by argument type, PasswordV2 or
     * PasswordV2WithType. Both return CheckPasswordV2.
     */
    suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2

    suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2

    suspend fun getMemberStatus(): PayMemberStatus2

    suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfo

    suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV22
}
