package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.ui.common.NationType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The ranking's nation tab: the nation shown now, and the requests to switch it.
 */
@Singleton
class RankingTabChangeObserver @Inject constructor() {
    val selectedNationType = MutableStateFlow(NationType.KOR)

    val nationTypeChangeRequest = MutableSharedFlow<NationType>(extraBufferCapacity = 1)
}
