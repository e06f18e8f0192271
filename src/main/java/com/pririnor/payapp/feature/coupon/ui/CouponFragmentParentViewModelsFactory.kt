/*
 * Chooses the ViewModelProvider.Factory for a ViewModel request, preferring the lazily resolved
 * owner's factory over the fragment's own.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CouponFragmentParentViewModelsFactory(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Every call resolves the Lazy owner. An owner that does not implement
        // HasDefaultViewModelProviderFactory falls back to the factory of the fragment passed in
        // the constructor.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
