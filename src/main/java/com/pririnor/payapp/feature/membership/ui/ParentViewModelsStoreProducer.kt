/*
 * Returns the view model store of the lazily resolved owner. The first call initializes the Lazy,
 * and later calls reuse that owner.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelsStoreProducer(internal val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
