/*
 * Finds the bottom_sheet view inside the modal's dialog and returns its BottomSheetBehavior. It
 * returns null when the dialog is not a BottomSheetDialog or holds no such view.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import resources.R

internal class BottomSheetBehaviorProvider(
        private val loginModalView: DorvoTecModalView
) : () -> BottomSheetBehavior<View>? {

    override fun invoke(): BottomSheetBehavior<View>? {
        return (loginModalView.dialog as? BottomSheetDialog)?.let {
            val bottomSheet = it.findViewById<View>(R.id.bottom_sheet)

            bottomSheet?.let { view -> BottomSheetBehavior.from(view) }
        }
    }
}
