/*
 * Turns each coupon navigation event into a fragment action. A ShowCouponDetail event opens the
 * detail view. A BarcodeClickEvent works out which barcode of the coupon was tapped, opens the
 * barcode dialog at that position, and then logs and sends an analytics click code.
 */
package com.pririnor.payapp.feature.coupon.ui

import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import tracking.AnalyticsHolder

class UiNavEventCollector(
    private val fragment: CouponFragment
) : FlowCollector<event> {

    override suspend fun emit(value: event) {
        when (value) {
            is event.ShowCouponDetail -> fragment.showCouponDetail(value.coupon)
            is event.BarcodeClickEvent -> {
                // Produces -1 when the tapped barcode is not found. For example, a
                // CouponAndBrandUiModel whose data lacks the barcode gives -1 from indexOf, and
                // the dialog then opens at index 0.
                val ecouponIndex = when (val ecoupon = value.coupon) {
                    is CouponAndBrandUiModel -> ecoupon.coupon.data.indexOf(value.barcode)
                    is OnSiteCouponUiModel -> ecoupon.coupon.detail?.barcodeNumber?.let {
                        // An on-site coupon has at most one barcode, so a match gives index 0. A
                        // mismatch or a missing detail gives -1.
                        if (it.equals(value.barcode)) {
                            0
                        } else {
                            -1
                        }
                    } ?: -1
                    else -> -1
                }
                // A barcode that is not found falls back to the first one
                fragment.showBarcodeDialog(value.coupon, if (ecouponIndex < 0) 0 else ecouponIndex, value.source)
                val nClickCode = "Mpayapp.pay/ecoupon.barcode"
                Logger.log("Analytics.sendNClickEvent: $nClickCode")
                // If nClickLogger is null, the send is skipped, but the click code is still logged
                // locally.
                AnalyticsHolder.nClickLogger?.send(nClickCode)
            }
        }
    }
}
