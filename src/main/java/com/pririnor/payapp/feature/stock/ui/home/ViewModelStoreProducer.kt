/*
 * Returns the owner's ViewModelStore, resolving the lazy owner on the first call and reusing that
 * owner afterwards.
 */
package com.pririnor.payapp.feature.stock.ui.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
