/*
 * Returns the ViewModelStore of the owner held in the lazy delegate, so the first call resolves
 * that owner if it is not yet resolved.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MembershipFragmentParentStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
