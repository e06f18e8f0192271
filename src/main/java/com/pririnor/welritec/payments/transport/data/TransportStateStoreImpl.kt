/*
 * Keeps each of the four transport values in its own MutableStateFlow and hands out only a
 * read-only view, so only the setters and clear can change them. A collector gets the current
 * value at once and then each later distinct value. Writing a value equal to the current one emits
 * nothing: calling setIssued(true) twice notifies only once.
 */
package com.pririnor.welritec.payments.transport.data

import ai.ezl.card.NPayUserInfo
import ai.ezl.card.UserInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One instance per injector, so every observer and every setter share this state.
 */
@Singleton
class TransportStateStoreImpl @Inject constructor() : TransportStateStore {
    private val nPayUserInfoState = MutableStateFlow(NPayUserInfo.EMPTY)
    private val nPayUserInfoFlow = nPayUserInfoState.asStateFlow()

    private val ezlUserInfoState = MutableStateFlow(UserInfo.EMPTY)
    private val ezlUserInfoFlow = ezlUserInfoState.asStateFlow()

    private val issuedState = MutableStateFlow(false)
    private val issuedFlow = issuedState.asStateFlow()

    private val refundedState = MutableStateFlow(false)
    private val refundedFlow = refundedState.asStateFlow()

    override fun setRefunded(refunded: Boolean) {
        refundedState.value = refunded
    }

    override fun observeRefunded(): StateFlow<Boolean> {
        return refundedFlow
    }

    override fun observeNPayUserInfo(): StateFlow<NPayUserInfo> {
        return nPayUserInfoFlow
    }

    /**
     * This restores the constructor's initial values with four separate writes. A collector that
     * combines the flows may briefly see some values reset and others not yet.
     */
    override fun clear() {
        nPayUserInfoState.value = NPayUserInfo.EMPTY
        ezlUserInfoState.value = UserInfo.EMPTY
        issuedState.value = false
        refundedState.value = false
    }

    override fun observeIssued(): StateFlow<Boolean> {
        return issuedFlow
    }

    override fun observeEzlUserInfo(): StateFlow<UserInfo> {
        return ezlUserInfoFlow
    }

    override fun setEzlUserInfo(ezlUserInfo: UserInfo) {
        ezlUserInfoState.value = ezlUserInfo
    }

    override fun setNPayUserInfo(nPayUserInfo: NPayUserInfo) {
        nPayUserInfoState.value = nPayUserInfo
    }

    override fun setIssued(issued: Boolean) {
        issuedState.value = issued
    }
}
