/*
 * Supplies the CreationExtras for a ViewModel request by taking the first source that is
 * available.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CouponFragmentParentViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The explicit producer wins when it is given, and the owner is then never resolved.
        // Otherwise the owner's default extras are used if it implements
        // HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it does not.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
