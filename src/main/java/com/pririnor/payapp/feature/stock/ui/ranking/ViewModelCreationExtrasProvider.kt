/*
 * Supplies CreationExtras for a ViewModel. A non-null result from extrasProducer wins; otherwise
 * it uses the owner's default extras if the owner has a default factory, and otherwise empty
 * extras.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { extras -> return extras }
        // The owner is resolved only when the producer gives no extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
