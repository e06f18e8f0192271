/*
 * Creates a bottom sheet callback that ignores state changes and forwards every slide event to the
 * modal's session controller through onBottomSheetSlide.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetCallbackFactory(
        private val loginModalView: DorvoTecModalView
) : () -> BottomSheetBehavior.BottomSheetCallback {

    override fun invoke(): BottomSheetBehavior.BottomSheetCallback {
        return object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                loginModalView.sessionController.onBottomSheetSlide()
            }
        }
    }
}
