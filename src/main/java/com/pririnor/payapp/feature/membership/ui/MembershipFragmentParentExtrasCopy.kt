/*
 * Picks CreationExtras for a view model: a non-null producer result comes first, then the lazily
 * held owner's default extras, and CreationExtras.Empty when the owner has no defaults.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class MembershipFragmentParentExtrasCopy(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is touched only if the producer is missing or yields null.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
