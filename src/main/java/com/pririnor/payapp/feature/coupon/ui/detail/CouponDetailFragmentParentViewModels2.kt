/*
 * Returns the wrapped producer's result cast to a ViewModelStoreOwner.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentParentViewModels2(
    private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    /**
     * The cast throws ClassCastException if the producer returns anything but an owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
