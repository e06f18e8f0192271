/*
 * The card list's swipe-back layout is enabled while a non-null Long is emitted, and a null value
 * disables it.
 */
package com.pririnor.payapp.feature.membership.ui

import kotlinx.coroutines.flow.FlowCollector

class SwipeEnabledCollector<T>(val fragment: MembershipFragment) : FlowCollector<Long?> {

    override suspend fun emit(value: Long?) {
        fragment.binding.cardListView.swipeBackLayout.isEnabled = value != null
    }
}
