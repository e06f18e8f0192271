/*
 * Supplies the fragment's direct parent fragment as the owner that view models are scoped to.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentParentViewModels1(
    private val fragment: Fragment
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Throws IllegalStateException when the fragment has no parent fragment, for example when
        // it is hosted directly by an activity.
        return fragment.requireParentFragment()
    }
}
