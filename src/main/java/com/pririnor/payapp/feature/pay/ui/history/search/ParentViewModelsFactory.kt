/*
 * Builds a ViewModelProvider.Factory on demand as a function object: each call reads the lazily
 * supplied store owner and uses its default factory, or the fragment's when the owner has none.
 */
package com.pririnor.payapp.feature.pay.ui.history.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ParentViewModelsFactory(
    private val thisViewModels: Fragment,
    private val initialValue: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    // Prefers the owner's default factory, falling back to the fragment's own.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, so it must be resolvable whenever the factory is
        // requested.
        val owner = initialValue.value
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        return hasDefaultFactory?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
