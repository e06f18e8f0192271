/*
 * Yields the view model store of an owner that is resolved lazily.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RemitFragmentViewModelsDefault3(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy owner on the first call, and later calls reuse the same
        // owner.
        val ownerValue = owner.value
        return ownerValue.viewModelStore
    }
}
