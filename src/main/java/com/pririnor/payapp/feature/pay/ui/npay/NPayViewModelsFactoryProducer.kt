/*
 * Picks the ViewModelProvider.Factory: the lazily resolved owner's default factory if the owner
 * provides one, otherwise the host fragment's own default factory.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class NPayViewModelsFactoryProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val host: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: host.defaultViewModelProviderFactory
    }
}
