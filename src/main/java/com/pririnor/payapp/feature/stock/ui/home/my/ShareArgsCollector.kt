/*
 * Applies a navigation event's args to the fragment. It logs each event, can store the valuation
 * toggle in preferences, and can switch the stock group and then refresh the list.
 */
package com.pririnor.payapp.feature.stock.ui.home.my

import androidx.core.content.edit
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

internal class ShareArgsCollector(
    private val fragment: StockHomeMyFragment,
    private val scope: CoroutineScope,
) : FlowCollector<FeatureNavEvent> {
    override suspend fun emit(value: FeatureNavEvent) {
        Logger.instance.log("StockHomeMyFragment.featureNavigator.navEvent: name(${value.name}), args(${value.args})")

        // A missing or unrecognised option leaves the stored preference untouched.
        when (value.args.getString("keyOptions")) {
            "showValuation" ->
                fragment.valuationPrefs.edit { putBoolean("key_eval_val_checked", true) }

            "hideValuation" ->
                fragment.valuationPrefs.edit { putBoolean("key_eval_val_checked", false) }
        }

        value.args.getString("keyGroupId")?.let {
            // A non-numeric id such as "abc" sets groupId to null, and the refresh still runs.
            fragment.groupId = runCatching { it.toInt() }.getOrNull()
            fragment.refreshMyStocks(true, true)
        }
    }
}
