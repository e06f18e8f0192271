package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * CreationExtras 결정: extrasProducer 값이 있으면 그 값,
 * 없으면 owner 의 기본 extras, owner 가 제공하지 않으면 CreationExtras.Empty.
 */
class ViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from an explicit producer wins over the owner's own extras.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        // Owners without HasDefaultViewModelProviderFactory get empty extras instead of failing.
        return hasFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
