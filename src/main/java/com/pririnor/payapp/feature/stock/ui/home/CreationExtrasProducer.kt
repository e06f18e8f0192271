/*
 * Picks the CreationExtras for ViewModel creation: a non-null result from the optional producer
 * wins, else the owner's default extras, else CreationExtras.Empty.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) return extras
        // The lazy owner is resolved only when the producer gave no extras.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
