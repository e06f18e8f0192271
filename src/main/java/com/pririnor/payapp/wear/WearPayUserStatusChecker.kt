package com.pririnor.payapp.wear

import com.pririnor.payapp.common.preferences.OneDeviceVerifiedStatusStorage
import com.pririnor.payapp.core.payauth.PayUserStatus
import javax.inject.Inject
import payapp.util.toPayUserStatus
import repository.NativeAuthRepository

class WearPayUserStatusChecker @Inject constructor(
    private val jalsaNoRepository: NativeAuthRepository,
    private val oneDeviceVerifiedStatusStorage: OneDeviceVerifiedStatusStorage,
) {

    /**
     * Checks run in this order: device verification, then member status, then password. The member
     * status is fetched only for a verified device, so an unverified one gets NOT_VERIFIED without
     * a network call.
     */
    suspend fun checkUserStatus(): PayUserStatus {
        // 기기 인증 여부를 회원 상태보다 먼저 확인한다.
        if (!oneDeviceVerifiedStatusStorage.isVerified()) {
            return PayUserStatus.NOT_VERIFIED
        }

        val memberStatus = jalsaNoRepository.getMemberStatus()
        val payUserStatus = memberStatus.toPayUserStatus()

        if (payUserStatus != PayUserStatus.NORMAL) {
            return payUserStatus
        }

        // Password info is fetched only for NORMAL members.
        val passwordInfo = jalsaNoRepository.getPasswordInfo()
        if (passwordInfo.isPasswordEnableValue.not()) {
            return PayUserStatus.PASSWORD_NOT_SET
        }

        return payUserStatus
    }
}
