/*
 * Supplies the fragment's grandparent fragment as the owner, so view models are scoped two levels
 * above this fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentGrandParentViewModels6(
    private val fragment: Fragment
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws IllegalStateException if the fragment or its parent has no parent fragment of its
        // own.
        return fragment.requireParentFragment().requireParentFragment()
    }
}
