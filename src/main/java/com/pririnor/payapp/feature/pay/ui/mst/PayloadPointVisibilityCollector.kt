/*
 * On each emission, refreshes only the main view's point-visibility payload, then calls l(0) on
 * the card list adapter if one is set.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlinx.coroutines.flow.FlowCollector

class PayloadPointVisibilityCollector<T>(private val fragment: MstFragment) :FlowCollector<T>{
    override suspend fun emit(value: T) {
        fragment.mainUiHandler.refreshPayload("payload_point_visible_update_only")
        fragment.mstCardListUiHandler.mstCardListView.adapter?.l(0)
    }
}
