/*
 * Returns the ViewModelStore of the lazily resolved owner, which is created on first access and
 * reused after that.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
