/*
 * Returns the ViewModelStore of a lazily resolved owner; the first call reads the Lazy value,
 * which resolves the owner.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CouponFragmentParentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
