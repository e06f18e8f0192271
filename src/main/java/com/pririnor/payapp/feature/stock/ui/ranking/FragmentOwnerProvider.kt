/*
 * Function object that always returns the Fragment passed to its constructor.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
