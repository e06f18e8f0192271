/*
 * Collects the feature navigator's events while the fragment is at least CREATED and passes only
 * Stock reload requests to NavEventCollector. repeatOnLifecycle restarts collection each time that
 * state is reached again, so observe suspends until the lifecycle is destroyed.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pririnor.payapp.common.app.nav.feature.FeatureNavEvent
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import navigation.NavTarget

class ObserveNavEvents(private val fragment: StockRankingFragment) {
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            // Null events are dropped first, so the when below only ever sees real events.
            fragment.featureNavigator.navEvents().filterNotNull()
                // Only "reload" requests aimed at the stock feature pass.
                .filter { navEvent ->
                    when (navEvent.name) {
                        "Stock" -> {
                            // A Stock event passes only when its args resolve to reload; every
                            // other name is rejected.
                            NavTarget.fromArgs(navEvent.args) == "reload"
                        }
                        else -> {
                            false
                        }
                    }
                }
                .collect(NavEventCollector<FeatureNavEvent>(fragment))
        }
    }
}
