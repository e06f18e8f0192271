/*
 * A predicate that accepts an event only when its name is one of seven fixed names: the six that
 * PayFeatureNavHandler branches on, plus MST.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent

private class PayFeatureNavFilter(
    private val receiver: MstFragment,
) : Function1<FeatureNavEvent, Boolean> {
    override fun invoke(event: FeatureNavEvent): Boolean {
        // Names are matched exactly and are case-sensitive, and the receiver is never consulted.
        return when (event.name) {
            "MstAddingCard",
            "MstManagingCard",
            "UnknownHost",
            "InAppBrowser",
            "MST",
            "MstUpdateSpay",
            "MstActivateSpay" -> true
            else -> false
        }
    }
}
