/*
 * Forwards to the given owner producer, calling it again on each invoke without caching the
 * result.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
