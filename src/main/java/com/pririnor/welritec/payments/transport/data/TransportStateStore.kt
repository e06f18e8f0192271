/*
 * Contract for four observable values, ezl user info, NPay user info and the issued and refunded
 * flags. Each is exposed as a StateFlow with a matching setter, and clear is provided as well.
 */
package com.pririnor.welritec.payments.transport.data

import ai.ezl.card.NPayUserInfo
import ai.ezl.card.UserInfo

import kotlinx.coroutines.flow.StateFlow

interface TransportStateStore {
    fun observeEzlUserInfo(): StateFlow<UserInfo>

    fun setEzlUserInfo(ezlUserInfo: UserInfo)

    fun observeNPayUserInfo(): StateFlow<NPayUserInfo>

    fun setNPayUserInfo(nPayUserInfo: NPayUserInfo)

    fun observeIssued(): StateFlow<Boolean>

    fun setIssued(issued: Boolean)

    fun observeRefunded(): StateFlow<Boolean>

    fun setRefunded(refunded: Boolean)

    fun clear()
}
