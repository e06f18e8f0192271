/*
 * Wraps a store owner producer as its own function type, forwarding each call unchanged to
 * ownerProducer.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerFromProducerC(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
