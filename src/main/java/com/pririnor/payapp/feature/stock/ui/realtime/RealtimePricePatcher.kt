package com.pririnor.payapp.feature.stock.ui.realtime

import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.ui.home.recent.StockInGroupUIModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Hands realtime prices to the stock home's lists ([updates]); [fragment] is the home screen it
 * serves.
 */
@Singleton
class RealtimePricePatcher @Inject constructor() {
    var fragment: Fragment? = null

    val updates = MutableSharedFlow<List<RankStockUpdate>>(extraBufferCapacity = 1)

    /** The recent stocks with their latest prices applied. */
    val latestPatches = MutableSharedFlow<List<StockInGroupUIModel>>(extraBufferCapacity = 1)
}
