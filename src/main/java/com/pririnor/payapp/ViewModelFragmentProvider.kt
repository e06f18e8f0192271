/*
 * Hands back the fragment it was built with, unchanged, on every call.
 */
package com.pririnor.payapp

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
