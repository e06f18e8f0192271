/*
 * Supplies the owner's ViewModelStore on demand.
 */
package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * owner 의 ViewModelStore 를 반환한다.
 */
class ViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    /**
     * Reading ownerDelegate.value resolves the lazy owner on the first invoke, not at
     * construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
