package com.pririnor.payapp.common.extension

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Adds [onBackPressedCallback] to the activity's back dispatcher for as long as this fragment
 * lives.
 */
fun Fragment.addBackPressedCallback(onBackPressedCallback: OnBackPressedCallback) {
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
}
