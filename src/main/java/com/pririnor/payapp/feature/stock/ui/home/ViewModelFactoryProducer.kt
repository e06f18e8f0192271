/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own default factory.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            // Typed as nullable so that a null from the owner falls through to the fragment's
            // factory instead of being returned.
            val factory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            if (factory != null) return factory
        }
        return fragment.defaultViewModelProviderFactory
    }
}
