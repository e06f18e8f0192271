/*
 * Returns the ViewModelStore of the owner from the lazy delegate, so view models are held in that
 * store.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentParentViewModels3(
    private val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The first read of value resolves the owner; later reads return the same owner.
        val owner = ownerDelegate.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
