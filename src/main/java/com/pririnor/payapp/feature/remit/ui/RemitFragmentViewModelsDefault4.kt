/*
 * Builds the creation extras for a view model. An explicit producer wins; otherwise the owner's
 * default extras are used; otherwise an empty set.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RemitFragmentViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        var extras = extrasProducer?.invoke()
        // A null producer and a producer that returns null both fall back to the owner.
        if (extras == null) {
            val ownerValue = owner.value
            val factoryOwner = if (ownerValue is HasDefaultViewModelProviderFactory) ownerValue else null
            if (factoryOwner !== null) {
                extras = factoryOwner.defaultViewModelCreationExtras
            } else {
                // Owners without a default factory give CreationExtras.Empty, so the result is
                // never null.
                extras = CreationExtras.Empty
            }
        }
        return extras
    }
}
