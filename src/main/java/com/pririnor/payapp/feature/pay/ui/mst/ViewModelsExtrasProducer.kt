/*
 * Supplies CreationExtras by trying sources in order: the caller's producer, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null falls through to the owner instead of ending the search.
        extrasProducer?.invoke()?.let { return it }
        // Reading ownerDelegate.value resolves the lazy owner here.
        val ownerProducedExtras = (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        return ownerProducedExtras ?: CreationExtras.Empty
    }
}
