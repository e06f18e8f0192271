package com.pririnor.payapp.feature.stock.ui.home.recent

import androidx.lifecycle.ViewModelStoreOwner

/**
 * owner producer 를 호출해 ViewModelStoreOwner 를 얻는다.
 */
class ViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    /**
     * Delegates on every call; callers wrap this in a Lazy to resolve the owner once.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
