/*
 * Forces the profile bottom sheet fully open by finding the dialog's design_bottom_sheet view and
 * setting its BottomSheetBehavior to expanded.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pririnor.payapp.R

internal class ExpandSheetListener(
    private val fragment: FriendProfileFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // When the fragment has no dialog, nothing happens.
        fragment.dialog?.let {
            val bottomSheet = it.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
