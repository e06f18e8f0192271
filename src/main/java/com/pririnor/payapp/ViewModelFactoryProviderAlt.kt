/*
 * Builds a ViewModelProvider.Factory whenever invoked, for a lookup bound to a fragment and a
 * store owner that is resolved lazily.
 */
package com.pririnor.payapp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Prefers the owner's default factory and falls back to the fragment's.
internal class ViewModelFactoryProviderAlt(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is created by the first read of ownerDelegate.value and reused afterwards; an
        // owner without a default factory falls through to the fragment.
        return ownerDelegate.value
            .takeIf { it is HasDefaultViewModelProviderFactory }
            ?.let { owner -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory }
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
