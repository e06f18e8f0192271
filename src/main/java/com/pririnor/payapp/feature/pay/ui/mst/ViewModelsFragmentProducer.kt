/*
 * A function object that always returns the fragment it was built with.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
