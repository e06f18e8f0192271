/*
 * Returns this fragment's grandparent fragment as ViewModelStoreOwner; requireParentFragment
 * throws IllegalStateException if either parent level is missing.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class GrandParentOwner(private val thisFragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return thisFragment.requireParentFragment().requireParentFragment()
    }
}
