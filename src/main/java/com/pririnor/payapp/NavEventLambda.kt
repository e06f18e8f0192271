/*
 * A suspending function that ignores the incoming card list state and returns the feature
 * navigator's navigation events with null events removed.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import com.pririnor.payapp.feature.pay.core.domain.entity.CardListState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal class NavEventLambda(
    private val fragment: PaymentFragment
) : suspend (CardListState) -> Flow<FeatureNavEvent> {

    override suspend fun invoke(state: CardListState): Flow<FeatureNavEvent> {
        // navEvents() is called again on every invocation of this function.
        return fragment.getFeatureNavigator().navEvents().filterNotNull()
    }
}
