/*
 * Provides a ViewModelProvider.Factory: the lazily resolved owner's default factory when that
 * owner implements HasDefaultViewModelProviderFactory, otherwise this fragment's own default
 * factory.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class GrandParentFactory(
    private val thisFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value forces the lazy owner lookup here, so it runs on the first
        // invoke and not at construction.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisFragment.defaultViewModelProviderFactory
    }
}
