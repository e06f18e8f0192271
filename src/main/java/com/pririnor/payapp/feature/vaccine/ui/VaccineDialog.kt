package com.pririnor.payapp.feature.vaccine.ui

import android.app.Dialog
import android.content.Context

/**
 * The vaccine screen's dialog. Back goes through the fragment's dismissAllowingStateLoss, so a
 * warning still asks for confirmation first.
 */
class VaccineDialog(
    private val fragment: VaccineFragment,
    context: Context,
    theme: Int,
) : Dialog(context, theme) {

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        fragment.dismissAllowingStateLoss()
    }
}
