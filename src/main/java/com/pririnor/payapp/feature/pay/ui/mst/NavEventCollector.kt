/*
 * A FlowCollector that treats each emitted value as a navigation event, records it on the
 * fragment's handler, and then has that handler act on it through the fragment's navigator.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.FlowCollector

private class NavEventCollector<T>(
    private val fragment: MstFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // This cast is unchecked, so a value that is not a FeatureNavEvent throws here before
        // anything is recorded.
        val event = value as FeatureNavEvent
        fragment.navEventHandler.record(event)
        fragment.navEventHandler.handle(fragment.featureNavigator, event)
    }
}
