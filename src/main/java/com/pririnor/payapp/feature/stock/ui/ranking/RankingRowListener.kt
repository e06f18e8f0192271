package com.pririnor.payapp.feature.stock.ui.ranking

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests from the ranking rows to the ranking screen: keep the parent from stealing touches
 * (a row scrolls sideways), and reload the shown tab when it is empty.
 */
@Singleton
class RankingRowListener @Inject constructor() {
    val disallowInterceptRequest = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val tabReloadRequest = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}
