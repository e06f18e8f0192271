/*
 * A two-argument function object that forwards a click with a view and a coupon code to the
 * CouponCodePagerAdapter it holds as receiver, adding the adapter's current coupon.
 */
package com.pririnor.payapp.feature.coupon.ui

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

private class CouponCodeClickReference(thisRef: Any?) : FunctionReferenceImpl(2, thisRef, CouponCodePagerAdapter::class.java, "notifyCouponCodeClick", "notifyCouponCodeClick(Landroid/view/View;Ljava/lang/String;)V", 0), (View, String) -> Unit {
    override fun invoke(view: View, couponCode: String) {
        val holder = (receiver as CouponCodePagerAdapter)
        // While the adapter has no coupon, the click is dropped.
        val couponUiModel = holder.coupon ?: return
        holder.onCouponCodeClick(couponUiModel, view, couponCode)
    }
}
