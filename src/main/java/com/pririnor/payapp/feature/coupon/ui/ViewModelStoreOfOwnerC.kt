/*
 * Gives the ViewModelStore of a lazily resolved owner. The owner is resolved only when the store
 * is first requested.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwnerC(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
