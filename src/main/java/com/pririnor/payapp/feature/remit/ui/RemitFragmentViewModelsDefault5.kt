/*
 * Chooses the view model factory. It uses the owner's default factory if the owner provides one,
 * and otherwise the fragment's own default.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RemitFragmentViewModelsDefault5(
    private val thisViewModels: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerValue = owner.value
        val factoryOwner = if (ownerValue is HasDefaultViewModelProviderFactory) ownerValue else null
        var factory = factoryOwner?.defaultViewModelProviderFactory
        // This happens when the owner does not implement HasDefaultViewModelProviderFactory, and
        // the fragment then supplies the fallback.
        if (factory === null) {
            factory = thisViewModels.defaultViewModelProviderFactory
        }
        return factory
    }
}
