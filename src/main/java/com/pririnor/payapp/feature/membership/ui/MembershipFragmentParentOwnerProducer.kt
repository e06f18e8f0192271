/*
 * Forwards each call to the wrapped owner producer and returns its result without caching, so
 * every invocation runs the producer again.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MembershipFragmentParentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
