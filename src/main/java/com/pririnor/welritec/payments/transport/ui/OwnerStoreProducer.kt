/*
 * Adapts a plain owner-producing function into this function type, calling it anew on every
 * invoke.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
