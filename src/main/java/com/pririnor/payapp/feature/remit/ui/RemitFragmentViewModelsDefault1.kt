/*
 * Returns the fragment it was built with on each call, as a producer function.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.fragment.app.Fragment

class RemitFragmentViewModelsDefault1(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
