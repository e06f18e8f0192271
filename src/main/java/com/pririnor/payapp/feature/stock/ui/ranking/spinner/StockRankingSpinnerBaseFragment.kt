/*
 * Lets each subclass name its sheet type. In onCreateDialog the sheet opens fully expanded with
 * the collapsed state skipped, but only when the type is StockRanking. Every other type keeps the
 * default bottom sheet behavior.
 */
package com.pririnor.payapp.feature.stock.ui.ranking.spinner

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnor.payapp.common.app.dialog.BottomSheetType

/**
 * Base of the stock ranking sheets: a bottom sheet that opens fully expanded.
 */
abstract class StockRankingSpinnerBaseFragment : BottomSheetDialogFragment() {

    abstract fun getSheetType(): BottomSheetType

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            if (getSheetType() == BottomSheetType.StockRanking) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
    }
}
