/*
 * Reads an optional default membership seq from each navigation event's args. When the key is
 * present, it stores the seq as a ready pending membership and calls applyPendingMembership() on
 * the fragment. Every event is then consumed through featureNavigator.
 */
package com.pririnor.payapp.feature.membership.ui

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import com.pririnor.payapp.common.support.PendingState
import kotlinx.coroutines.flow.FlowCollector

class ArgsNavigationCollector<T>(val fragment: MembershipFragment) : FlowCollector<NavEvent> {

    override suspend fun emit(value: NavEvent) {
        val args = value.args
        val defaultMembershipSeq = if (!args.containsKey("keyDefaultMembershipSeq")) {
            null
        } else {
            args.getLong("keyDefaultMembershipSeq")
        }
        if (defaultMembershipSeq != null) {
            fragment.pendingUiViewModel.pendingMembership.current = PendingState.Ready(defaultMembershipSeq)
            fragment.applyPendingMembership()
        }
        // This runs whether or not the key was present, so events without it are consumed as well.
        fragment.featureNavigator.consumeEvent()
    }
}
