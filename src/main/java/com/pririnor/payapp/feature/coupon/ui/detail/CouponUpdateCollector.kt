/*
 * On each coupon list update, finds the coupon whose key matches the selected coupon's key and has
 * the detail view model swap it in on the view model's own scope.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.lifecycle.viewModelScope
import coupon.ui.model.CouponUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CouponUpdateCollector(
    private val fragment: CouponDetailFragment
) : FlowCollector<List<CouponUiModel>> {

    override suspend fun emit(value: List<CouponUiModel>) {
        fragment.couponDetailViewModel.let { viewModel ->
            val coupons = value
            // Nothing happens when no coupon is selected or the selection has no key.
            val selectedCoupon = viewModel.selectedCoupon ?: return
            val key = selectedCoupon.key ?: return
            val changedIndex = coupons.indexOfFirst { newCoupon -> newCoupon.key == key }
            // indexOfFirst gives -1 when the selected coupon is missing from the new list, and
            // then nothing is changed.
            if (changedIndex >= 0) viewModel.viewModelScope.launch {
                viewModel.changeCoupon(coupons, changedIndex)
            }
        }
    }
}
