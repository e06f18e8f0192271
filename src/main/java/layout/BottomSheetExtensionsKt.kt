/*
 * Registers a bottom-sheet callback that calls onFullExpand when the sheet slides to fully open,
 * unless isExpanded reports it already is.
 */
package layout

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pririnor.welritec.common.dialog.BaseWelriTecBottomSheetDialogFragment

/**
 * BottomSheetDialogFragment에서 전체 펼침 상태가 되었을 때 콜백을 제공합니다.
 */
fun BaseWelriTecBottomSheetDialogFragment.setFullExpandListener(onFullExpand: () -> Unit, isExpanded: () -> Boolean) {
    (dialog as? BottomSheetDialog)?.let { bottomSheetDialog ->
        val sheetInternal = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // Nothing is registered if the dialog is not a BottomSheetDialog or the sheet view is
        // missing.
        sheetInternal?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            val callback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {}
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // An offset of 1 means fully expanded. isExpanded is checked each time, so the
                    // caller's state decides whether this is a repeat.
                    if (slideOffset == 1f && !isExpanded()) {
                        onFullExpand()
                    }
                }
            }
            // The callback is added and never removed, so each call adds another listener.
            behavior.addBottomSheetCallback(callback)
        }
    }
}
