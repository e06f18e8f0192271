/*
 * Stores the toggle in the fragment's evalValObserver and refreshes the list, the same path as the
 * amount toggle but with no click event sent.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.ui.home.StockHomeListAdapter

internal class EvalValVisibilityChangeListener(
    private val fragment: StockHomeMyFragment,
    private val recyclerView: RecyclerView,
): (Boolean) -> Unit {

    override fun invoke(isVisible: Boolean) {
        fragment.evalValObserver.visible.value = isVisible
        ((recyclerView.adapter as? StockHomeListAdapter))?.refresh()
    }
}
