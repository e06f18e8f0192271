package com.pririnor.payapp.feature.membership.ui

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the navigation events addressed to the membership screen.
class MembershipFilterCollector<T>(val downstream: FlowCollector<FeatureNavEvent>) : FlowCollector<FeatureNavEvent> {

    override suspend fun emit(value: FeatureNavEvent) {
        // The match is exact and case-sensitive. Events for other destinations are dropped.
        if (value.name == "Membership") {
            downstream.emit(value)
        }
    }
}
