/*
 * Exposes the payment user status as a StateFlow, plus an explicit refresh and a cached read.
 */
package com.pririnor.payapp.wear

import com.pririnor.payapp.core.payauth.PayUserStatus
import kotlinx.coroutines.flow.StateFlow

interface WearUserStatusStore {
    val statusFlow: StateFlow<PayUserStatus>

    suspend fun syncUserStatus(): Boolean

    suspend fun getUserStatus(): PayUserStatus
}
