package com.pririnor.payapp.feature.membership.ui

import com.pririnor.payapp.common.app.nav.feature.NavEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the navigation events addressed to the membership screen.
class MembershipFilterCollector<T>(val downstream: FlowCollector<NavEvent>) : FlowCollector<NavEvent> {

    override suspend fun emit(value: NavEvent) {
        // The match is exact and case-sensitive. Events for other destinations are dropped.
        if (value.destination == "Membership") {
            downstream.emit(value)
        }
    }
}
