/*
 * Supplies the wrapped fragment's parent fragment as the ViewModelStoreOwner on each call;
 * requireParentFragment throws IllegalStateException when the fragment has no parent.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class CouponFragmentParentOwner(
    private val parentViewModelsFragment: Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = parentViewModelsFragment.requireParentFragment()
}
