/*
 * Picks the ViewModelProvider.Factory for parent-scoped view models. It uses the lazily resolved
 * owner's default factory when the owner provides one, otherwise the host fragment's default
 * factory.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NPayParentViewModelsFactoryProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val host: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: host.defaultViewModelProviderFactory
    }
}
