/*
 * Forwards to the given owner producer, calling it again on every invocation.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModelStoreOwner

class NPayViewModelsOwnerWrapper(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
