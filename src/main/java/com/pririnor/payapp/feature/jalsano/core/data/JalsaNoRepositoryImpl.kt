/*
 * Adapts a remote data source to the NativeAuthRepository contract. Most methods pass their
 * argument to one JalsaNoDataSource call and turn the raw response into the repository's type with
 * a mapper object's reverse function. The injected data source is the only field and nothing is
 * cached, so every call reaches the data source again. fetchPayUserStatus is the one method that
 * combines calls: it reads member status, then password info, and derives a single PayUserStatus
 * from both.
 */
package com.pririnor.payapp.feature.jalsano.core.data

import app.component.ComponentDefinition
import dispatcher.di.DefaultDispatcher
import javax.inject.Inject
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckLockV2Salt
import com.pririnor.payapp.feature.jalsano.core.domain.entity.CheckPasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.Keyboard
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PasswordV2WithType
import com.pririnor.payapp.feature.jalsano.core.domain.entity.PayPwInfo
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKey
import com.pririnor.payapp.feature.jalsano.core.domain.entity.SessionKeyForUpdate
import repository.NativeAuthRepository
import jalsano.mapper.CheckDeviceMapper2
import jalsano.mapper.CheckLockV2Mapper2
import jalsano.mapper.CheckPasswordV2Mapper2
import jalsano.mapper.CreateSessionKeyMapper2
import jalsano.mapper.KeyboardMapper2
import jalsano.mapper.JalsaNoResultMapper
import jalsano.mapper.PasswordInfoMapper2
import jalsano.mapper.PayMemberStatusMapper2
import jalsano.mapper.PayPwInfoMapper2
import jalsano.mapper.UpdateSessionKeyMapper2
import payapp.auth.CheckDevice2
import payapp.auth.CheckLockV22
import payapp.auth.CreateSessionKey2
import payapp.auth.JalsaNoResult2
import payapp.auth.PasswordInfo2
import payapp.auth.PayMemberStatus2
import payapp.auth.UpdateSessionKey2
import payapp.util.toPayUserStatus

@ComponentDefinition
class JalsaNoRepositoryImpl @Inject constructor(
    @DefaultDispatcher
    private val remoteDataSource: JalsaNoDataSource
) : NativeAuthRepository {


    /**
     * Shares JalsaNoResultMapper with checkSessionKey, so expiring and checking a session key give
     * the same result type.
     */
    override suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResult2 {
        return remoteDataSource.expireSessionKey(sessionKey).let { JalsaNoResultMapper.reverse(it) }
    }

    override suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKey2 {
        return remoteDataSource.updateSessionKey(sessionKey).let { UpdateSessionKeyMapper2.reverse(it) }
    }

    /**
     * The repository name differs from the data source name; the keyboard is requested for the
     * given session key.
     */
    override suspend fun createKeyboard(sessionKey: SessionKey): Keyboard {
        return remoteDataSource.requestKeyboard(sessionKey).let { KeyboardMapper2.reverse(it) }
    }
    override suspend fun checkDevice(forceIdVerify: Boolean): CheckDevice2 {
        return remoteDataSource.checkDevice(forceIdVerify).let { CheckDeviceMapper2.reverse(it) }
    }

    override suspend fun createSessionKey(): CreateSessionKey2 {
        return remoteDataSource.createSessionKey().let { CreateSessionKeyMapper2.reverse(it) }
    }

    /**
     * This overload and the PasswordV2WithType one below use the same mapper but call different
     * data source methods.
     */
    override suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2 {
        return remoteDataSource.checkPassword(password).let { CheckPasswordV2Mapper2.reverse(it) }
    }

    override suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV22 {
        return remoteDataSource.checkLock(salt).let { CheckLockV2Mapper2.reverse(it) }
    }

    override suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResult2 {
        return remoteDataSource.checkSessionKey(sessionKey).let { JalsaNoResultMapper.reverse(it) }
    }

    override suspend fun getMemberStatus(): PayMemberStatus2 {
        return remoteDataSource.getMemberStatus().let { PayMemberStatusMapper2.reverse(it) }
    }

    override suspend fun getPasswordInfo(): PasswordInfo2{
        return remoteDataSource.getPasswordInfo().let { PasswordInfoMapper2.reverse(it) }
    }

    /**
     * Both requests run in sequence, and password info is fetched even when member status alone
     * decides the result. Neither call is caught, so a failure in either propagates to the caller.
     */
    override suspend fun fetchPayUserStatus(): PayUserStatus {
        val memberStatus = getMemberStatus().toPayUserStatus()
        val passwordInfo = getPasswordInfo()
        return when {
            // Any non-NORMAL member status wins. For example, a blocked-style status is returned
            // as is, even if no password is set.
            memberStatus != PayUserStatus.NORMAL -> memberStatus
            // NORMAL with isPasswordEnableValue false gives PASSWORD_NOT_SET. NORMAL with it true
            // falls through and returns NORMAL.
            passwordInfo.isPasswordEnableValue.not() -> PayUserStatus.PASSWORD_NOT_SET
            else -> memberStatus
        }
    }

    override suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2 {
        return remoteDataSource.checkPasswordWithType(password).let { CheckPasswordV2Mapper2.reverse(it) }
    }

    /**
     * The encoded public key goes to the data source unchanged.
     */
    override suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfo {
        return remoteDataSource.getPayPwInfo(encodedPublicKey).let { PayPwInfoMapper2.reverse(it) }
    }
}
