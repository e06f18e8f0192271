/*
 * Yields the fragment's parent fragment as the view model store owner; requireParentFragment
 * throws IllegalStateException when there is no parent fragment.
 */
package com.pririnor.payapp.feature.membership.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class MembershipFragmentParentOwner(
    private val fragment: Fragment,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.requireParentFragment()
    }
}
