/*
 * Picks the owner's default ViewModelProvider.Factory when the owner offers one, and otherwise
 * uses the fragment's own default factory.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * For example, an owner that does not implement HasDefaultViewModelProviderFactory makes this
     * return the fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
