/*
 * Supplies CreationExtras for view models scoped to the parent owner. A non-null result from the
 * caller's extras producer wins; otherwise the owner's default extras are used, or
 * CreationExtras.Empty when the owner has no default factory.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class NPayParentViewModelsExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val factory = extrasProducer?.invoke()
        if (factory != null) {
            return factory
        }

        // Reading ownerLazy.value resolves the owner here, and only when the caller gave no
        // extras.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
