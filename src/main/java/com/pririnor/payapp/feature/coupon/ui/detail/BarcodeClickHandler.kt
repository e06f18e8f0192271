/*
 * Turns a barcode click into a BarcodeClickEvent with the coupon, shared view and code, and sends
 * it through the fragment's couponNavViewModel events.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import android.view.View
import coupon.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.ui.event

internal class BarcodeClickHandler(
    private val fragment: CouponDetailFragment,
    private val coupon: CouponUiModel,
    private val sharedView: View,
    private val code: String
) : () -> Unit {

    override fun invoke() {
        fragment.couponNavViewModel.events.send(event.BarcodeClickEvent(coupon, sharedView, code))
    }
}
