/*
 * Returns the lazily resolved owner's view model store, resolving that owner on first call.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NPayViewModelsStoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
