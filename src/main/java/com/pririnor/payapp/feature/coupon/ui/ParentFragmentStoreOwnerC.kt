/*
 * Uses the given fragment's parent fragment as the view model store owner, so view models are
 * shared at the parent's scope.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ParentFragmentStoreOwnerC(private val ownerProducer: Fragment) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // requireParentFragment throws IllegalStateException if the fragment has no parent
        // fragment.
        return ownerProducer.requireParentFragment()
    }

}
