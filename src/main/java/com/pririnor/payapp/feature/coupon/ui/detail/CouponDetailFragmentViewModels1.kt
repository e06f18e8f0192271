/*
 * Returns the fragment itself, so view models requested through it are scoped to that fragment.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class CouponDetailFragmentViewModels1(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
