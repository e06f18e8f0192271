/*
 * Forwards each call to the wrapped producer; nothing is cached here, so every invoke asks the
 * producer again.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.lifecycle.ViewModelStoreOwner

class RemitFragmentViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
