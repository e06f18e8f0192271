package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.MarketOperatingTimeInfo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The latest market operating times, for the ranking headers.
 */
@Singleton
class MarketOperatingTimeInfoObserver @Inject constructor() {
    val marketOperatingTimeInfo = MutableSharedFlow<MarketOperatingTimeInfo>(replay = 1)
}
