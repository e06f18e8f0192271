/*
 * On each point visibility emission, whatever its value, requests a point-visibility partial
 * update of the main UI and calls l(0) on the card list adapter if one is set.
 */
package com.pririnor.payapp.feature.pay.ui.npay

import kotlinx.coroutines.flow.FlowCollector

class PointVisibilityCollector(private val fragment: NPayFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.mainUiHandler.notifyUpdate("payload_point_visible_update_only")
        fragment.cardListHandler.recyclerView().adapter?.l(0)
    }
}
