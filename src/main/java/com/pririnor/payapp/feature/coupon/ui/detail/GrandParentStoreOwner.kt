/*
 * Resolves the grandparent fragment as ViewModelStoreOwner by calling requireParentFragment twice,
 * which throws IllegalStateException when either level has no parent.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class GrandParentStoreOwner(private val thisFragment: Fragment) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return thisFragment.requireParentFragment().requireParentFragment()
    }
}
