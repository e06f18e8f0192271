/*
 * Forwards each call to the wrapped owner producer, returning exactly what that producer returns.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModelStoreOwner

class CouponFragmentViewModelsStoreOwner(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
