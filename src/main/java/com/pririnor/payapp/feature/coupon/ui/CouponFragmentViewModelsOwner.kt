/*
 * Returns, on every call, the same fragment it was built with, as a producer function.
 */
package com.pririnor.payapp.feature.coupon.ui

import androidx.fragment.app.Fragment

class CouponFragmentViewModelsOwner(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
