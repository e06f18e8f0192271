/*
 * A two-argument function object that passes a coupon model and code to onCouponCodeCopyClick on
 * its receiver, which the cast in invoke requires to be a CouponCodePagerAdapter.
 */
package com.pririnor.payapp.feature.coupon.ui

import coupon.ui.model.CouponUiModel
import kotlin.jvm.internal.FunctionReferenceImpl

private class CouponCodeCopyClickReference(thisRef: Any?) : FunctionReferenceImpl(2, thisRef, CouponCodePagerAdapter::class.java, "notifyCouponCodeCopyClick", "notifyCouponCodeCopyClick(Lcom/pririnor/payapp/feature/coupon/core/ui/model/CouponUiModel;Ljava/lang/String;)V", 0), (CouponUiModel, String) -> Unit {
    override fun invoke(couponUiModel: CouponUiModel, couponCode: String) {
        (receiver as CouponCodePagerAdapter).onCouponCodeCopyClick(couponUiModel, couponCode)
    }
}
