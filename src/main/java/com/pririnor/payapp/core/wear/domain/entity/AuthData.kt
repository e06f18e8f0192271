/*
 * Serializable authentication record for the wear side, with a status check and a blank
 * placeholder instance.
 */
package com.pririnor.payapp.core.wear.domain.entity

import com.pririnor.payapp.core.payauth.PayUserStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * encryptedUserId is stored under the key userId; removed is skipped by serialization, so decoded
 * records get false.
 */
@Serializable
data class AuthData(
    val idNo: String,
    @SerialName("userId")
    val encryptedUserId: String,
    val isAdult: Boolean,
    val encryptedCookie: String,
    val encryptedDeviceId: String,
    val userStatus: Int,
    @Transient
    val removed: Boolean = false
) {

    val isNormalStatus: Boolean
        get() = userStatus == PayUserStatus.NORMAL.code

    companion object {
        /**
         * Placeholder marked removed, with blank strings and undetermined status.
         */
        fun empty(): AuthData {
            return AuthData(
                idNo = "",
                encryptedUserId = "",
                isAdult = false,
                encryptedCookie = "",
                encryptedDeviceId = "",
                userStatus = PayUserStatus.UNDETERMINED.code,
                removed = true
            )
        }
    }
}
