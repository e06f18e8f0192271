/*
 * Reacts to a group being chosen in the group bar. It logs a click event only for user choices,
 * stores the index and group on the fragment, asks it to select the group, then centers that item.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import fh.AnalyticsHolder
import lm.FragmentStockHomeMyBinding
import logging.Logger

internal class MyGroupSelectionListener(
    private val fragment: StockHomeMyFragment,
    private val binding: FragmentStockHomeMyBinding
): (Int, StockGroup, Boolean) -> Unit {

    override fun invoke(position: Int, group: StockGroup, userSelection: Boolean) {
        // Set for every call, so a selection made by code clears the flag.
        fragment.isGroupSelected = userSelection
        if (userSelection) {
            val nClick = "Mpayapp.stock/stockhome.mygroup" + group.id
            Logger.log("Analytics.sendNClickEvent: $nClick")
            AnalyticsHolder.nClickLogger?.send(nClick)
        }

        fragment.selectedGroupIndex = position
        fragment.selectedGroup = group
        fragment.selectGroup(group, needGroupSelect = true, needInvalidateHeader = true)

        // Scroll so that the selected group is centered horizontally
        (binding.groupBar.groupList as RecyclerView).let { rv ->
            (rv.layoutManager as? LinearLayoutManager)?.let { lm ->
                val childWidth = lm.findViewByPosition(position)?.width ?: 0
                // Example: a 1080 px list and a 200 px child give (1080 - 200) * 0.5 = 440. A
                // child not yet laid out counts as width 0, giving half the list width.
                val centerOffset = ((rv.width - childWidth) * 0.5f).toInt()
                lm.scrollToPositionWithOffset(position, centerOffset)
            }
        }
    }
}
