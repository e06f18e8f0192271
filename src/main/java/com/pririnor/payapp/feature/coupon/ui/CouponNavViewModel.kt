/*
 * Holds the coupon navigation state as a state flow that is either a Reset or a Coupons selection,
 * alongside a flow of one-off selection events and the selected key. Selection looks up the
 * coupon's position in the supplied list and then publishes the key and a Coupons state.
 * resetUiState returns the state to Reset. Events are emitted from viewModelScope into a shared
 * flow with no replay, so an event sent while nothing is collecting is lost.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coupon.ui.model.CouponUiKey as CouponKey
import coupon.ui.model.CouponUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CouponNavViewModel : ViewModel() {
    val uiState = MutableStateFlow<CouponNavState>(CouponNavState.Reset(null))
    val uiStateFlow = uiState.asStateFlow()
    val events = MutableSharedFlow<CouponNavEvent>()
    val eventFlow = events.asSharedFlow()
    val selectedCouponKey = MutableStateFlow<CouponKey?>(null)
    val selectedCouponKeyFlow = selectedCouponKey.asStateFlow()

    // Incremented on every change of uiState.
    private var stateVersion = 0

    fun emitCouponEvent(coupon: CouponUiModel) {
        viewModelScope.launch {
            events.emit(CouponNavEvent.CouponSelected(coupon))
        }
    }

    fun selectCouponByKey(
        allCoupons: List<CouponUiModel>,
        couponKey: CouponKey,
        reason: Int,
    ): Boolean {
        // If the key is not in the list, nothing is updated and false is returned; for keys [a, b,
        // c], selecting b gives defaultIndex 1.
        val index = allCoupons.indexOfFirst { it.key == couponKey }
        if (index < 0) return false
        // The key is set before uiState, so a uiState collector that reads selectedCouponKey sees
        // the new key.
        selectedCouponKey.value = couponKey
        val state = CouponNavState.Coupons(
            defaultIndex = index,
            defaultReason = reason,
            allCoupons = allCoupons,
        )
        stateVersion += 1
        uiState.value = state
        return true
    }

    fun selectFromAll(
        allCoupons: List<CouponUiModel>,
        coupon: CouponUiModel,
    ) {
        // Reason is fixed at 0 and the Boolean result is dropped, so an unknown coupon just leaves
        // the state unchanged.
        selectCouponByKey(
            allCoupons = allCoupons,
            couponKey = coupon.key,
            reason = 0,
        )
    }

    /**
     * selectedCouponKey is left as it was.
     */
    fun resetUiState() {
        val state = CouponNavState.Reset(null)
        stateVersion += 1
        uiState.value = state
    }
}
