/*
 * Supplies a ViewModelProvider.Factory as a plain function value, picking it from a lazily
 * resolved store owner or from the given fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.location

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * owner가 HasDefaultViewModelProviderFactory이면 그 factory를 우선 사용하고,
 * 아니면 [Fragment.getDefaultViewModelProviderFactory]로 폴백.
 */
class ParentViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value here forces the lazy owner to resolve, so this should only be
     * called once that owner can be obtained.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
