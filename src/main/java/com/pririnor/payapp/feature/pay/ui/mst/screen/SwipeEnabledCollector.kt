/*
 * Enables the swipe-back layout only while a card id is selected.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import com.pririnor.payapp.common.widget.swipeback.SwipeBackLayout
import kotlinx.coroutines.flow.FlowCollector

internal class SwipeEnabledCollector(
    private val layout: SwipeBackLayout,
) : FlowCollector<String?>
{
    override suspend fun emit(value: String?) {
        // A null id disables swiping, and any non-null id enables it.
        layout.isEnabled = value != null
    }
}
