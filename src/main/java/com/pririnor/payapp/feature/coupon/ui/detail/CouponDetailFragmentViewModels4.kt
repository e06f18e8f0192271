/*
 * Supplies the CreationExtras for view model creation. A non-null result from the optional extras
 * producer wins; otherwise it takes the extras of the lazily resolved owner.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentViewModels4(
    private val extrasProducer: Function0<*>?, private val ownerDelegate: Lazy<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer1 = extrasProducer
        // Stays null when there is no producer, or when the producer itself returns null.
        val factory = extrasProducer1?.invoke() as CreationExtras?
        if (factory != null) {
            return factory
        }
        val owner = ownerDelegate.value as ViewModelStoreOwner
        // An owner lacking a default factory gets CreationExtras.Empty, so this never fails for
        // want of extras.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
