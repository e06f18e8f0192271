/*
 * Calls the wrapped owner producer on every invocation and returns whichever owner it gives.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
