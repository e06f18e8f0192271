package com.pririnor.payapp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the owner's default extras, or to empty extras, when no producer is given.
internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A given producer always wins; the owner is resolved only when the producer is null.
        return extrasProducer?.invoke() ?: (ownerDelegate.value.takeIf { it is HasDefaultViewModelProviderFactory }
            ?.let { owner -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras }
            ?: CreationExtras.Empty)
    }
}
