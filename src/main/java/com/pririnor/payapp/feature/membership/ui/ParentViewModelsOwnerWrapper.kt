/*
 * On every call it delegates to the wrapped producer and returns that owner, with no caching here.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelsOwnerWrapper(internal val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
