/*
 * Chooses the ViewModelProvider.Factory for a view model. It prefers the lazily resolved store
 * owner's default factory and falls back to the fragment's own default factory when the owner does
 * not provide one.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultFactoryOrFragmentC(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    /**
     * Reading ownerDelegate.value initializes the lazy owner here, so the owner must be resolvable
     * at this point.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory

}
