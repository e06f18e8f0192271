/*
 * Supplies the factory for view models scoped to a lazily resolved owner. If the owner provides a
 * non-null default factory, that factory is returned. Otherwise the fragment's own default factory
 * is used. Reading ownerDelegate.value here resolves the Lazy owner on first use.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelsFactoryProducer(
    internal val fragment: Fragment,
    internal val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        if (hasDefaultFactory != null) {
            val defaultViewModelProviderFactory = hasDefaultFactory.defaultViewModelProviderFactory
            if (defaultViewModelProviderFactory != null) {
                return defaultViewModelProviderFactory
            }
        }
        // Falls back to the fragment's own factory when the owner has none.
        return fragment.defaultViewModelProviderFactory
    }
}
