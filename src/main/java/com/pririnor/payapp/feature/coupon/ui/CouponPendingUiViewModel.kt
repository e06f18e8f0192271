/*
 * Keeps one PendingUiStore inside a ViewModel so it outlives configuration changes.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModel
import pendingui.PendingUiStore

class CouponPendingUiViewModel : ViewModel() {
    val pendingUiState = PendingUiStore()
}
