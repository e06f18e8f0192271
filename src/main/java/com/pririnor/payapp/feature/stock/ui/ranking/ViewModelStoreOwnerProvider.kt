/*
 * Function object that calls ownerProducer anew on each invoke and returns whatever owner it
 * produces.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
