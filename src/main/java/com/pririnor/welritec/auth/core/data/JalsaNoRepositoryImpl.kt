/*
 * Adapts a data source to the JalsaNoRepository domain interface. Each override passes its
 * argument to the matching JalsaNoDataSource call and turns the response into a domain entity
 * through that mapper's reverse function. The class holds only the data source, so its methods
 * carry no shared state and need no call order. The companion factory builds the chain from a
 * Retrofit instance and an app-type prefix. fetchPayUserStatus is the only method that combines
 * two calls, member status and password info, into one user status.
 */
package com.pririnor.welritec.auth.core.data

import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.welritec.auth.core.data.mapper.CheckDeviceMapper
import com.pririnor.welritec.auth.core.data.mapper.CheckLockV2Mapper
import com.pririnor.welritec.auth.core.data.mapper.CheckPasswordV2Mapper
import com.pririnor.welritec.auth.core.data.mapper.CreateSessionKeyMapper
import com.pririnor.welritec.auth.core.data.mapper.KeyboardMapper
import com.pririnor.welritec.auth.core.data.mapper.JalsaNoMapper
import com.pririnor.welritec.auth.core.data.mapper.PasswordInfoMapper
import com.pririnor.welritec.auth.core.data.mapper.PayMemberStatusMapper
import com.pririnor.welritec.auth.core.data.mapper.PayPwInfoMapper
import com.pririnor.welritec.auth.core.data.mapper.UpdateSessionKeyMapper
import com.pririnor.welritec.auth.core.domain.JalsaNoRepository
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
import com.pririnor.welritec.core.support.AppApiProvider
import app.util4.toUserStatus
import retrofit2.Retrofit

/**
 * Holds no cache or mutable fields, so every method goes to the data source again. No method
 * catches anything, so exceptions from the data source or a mapper reach the caller.
 */
class JalsaNoRepositoryImpl(
    private val remoteDataSource: JalsaNoDataSource
) : JalsaNoRepository {
    companion object {
        /**
         * Retrofit generates the JalsaNoApi implementation, and the app type's prefix is handed to
         * the remote data source alongside it.
         */
        fun create(
            retrofit: Retrofit,
            appType: AppApiProvider
        ): JalsaNoRepository {
            return JalsaNoRepositoryImpl(
                JalsaNoRemoteDataSource(
                    appType.appApiProviderPrefix,
                    retrofit.create(JalsaNoApi::class.java)
                )
            )
        }
    }

    /**
     * forceIdVerify is passed through unchanged, and this layer adds no logic of its own.
     */
    override suspend fun checkDevice(forceIdVerify: Boolean): CheckDevice {
        return CheckDeviceMapper.reverse(remoteDataSource.checkDevice(forceIdVerify))
    }

    override suspend fun checkLockV2(salt: CheckLockV2Salt): CheckLockV2 {
        return CheckLockV2Mapper.reverse(remoteDataSource.checkLockV2(salt))
    }

    override suspend fun checkPasswordV2(password: PasswordV2): CheckPasswordV2 {
        return CheckPasswordV2Mapper.reverse(remoteDataSource.checkPasswordV2(password))
    }

    /**
     * This overload takes a password that carries a type. Both overloads map the response with
     * CheckPasswordV2Mapper, so callers get the same entity either way.
     */
    override suspend fun checkPasswordV2(password: PasswordV2WithType): CheckPasswordV2 {
        return CheckPasswordV2Mapper.reverse(remoteDataSource.checkPasswordV2(password))
    }

    /**
     * checkSessionKey and expireSessionKey share JalsaNoMapper, so both return a
     * JalsaNoResult.
     */
    override suspend fun checkSessionKey(sessionKey: SessionKey): JalsaNoResult {
        return JalsaNoMapper.reverse(remoteDataSource.checkSessionKey(sessionKey))
    }

    override suspend fun createKeyboard(sessionKey: SessionKey): Keyboard {
        return KeyboardMapper.reverse(remoteDataSource.createKeyboard(sessionKey))
    }

    override suspend fun createSessionKey(): CreateSessionKey {
        return CreateSessionKeyMapper.reverse(remoteDataSource.createSessionKey())
    }

    override suspend fun expireSessionKey(sessionKey: SessionKey): JalsaNoResult {
        return JalsaNoMapper.reverse(remoteDataSource.expireSessionKey(sessionKey))
    }

    override suspend fun getMemberStatus(): PayMemberStatus {
        return PayMemberStatusMapper.reverse(remoteDataSource.getMemberStatus())
    }

    override suspend fun getPasswordInfo(): PasswordInfo {
        return PasswordInfoMapper.reverse(remoteDataSource.getPasswordInfo())
    }

    /**
     * The encoded public key goes to the data source as given, and this layer does no encoding or
     * checking.
     */
    override suspend fun getPayPwInfo(encodedPublicKey: String): PayPwInfo {
        return PayPwInfoMapper.reverse(remoteDataSource.getPayPwInfo(encodedPublicKey))
    }

    override suspend fun updateSessionKey(sessionKey: SessionKeyForUpdate): UpdateSessionKey {
        return UpdateSessionKeyMapper.reverse(remoteDataSource.updateSessionKey(sessionKey))
    }

    override suspend fun fetchPayUserStatus(): PayUserStatus {
        // The two requests run one after the other, not at the same time. If the member-status
        // call throws, the password info is never fetched.
        val status = getMemberStatus().toUserStatus()
        val passwordInfo = getPasswordInfo()

        // A normal member without a password set is reported as PASSWORD_NOT_SET
        return status.run {
            // Only NORMAL can be changed here. For example, NORMAL with passwordEnable false gives
            // PASSWORD_NOT_SET, while any other status is returned as it is, whatever
            // passwordEnable says.
            if (this == PayUserStatus.NORMAL && !passwordInfo.passwordEnable) {
                PayUserStatus.PASSWORD_NOT_SET
            } else {
                this
            }
        }
    }
}
