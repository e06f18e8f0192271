package com.pririnor.payapp.feature.stock.ui.home.sub

import com.pririnor.payapp.feature.stock.core.domain.entity.StockItem2

/**
 * What the major-index sheet shows: the indices, or the failure to load them.
 */
sealed class StockMajorIndexState {
    data class Loaded(val items: List<StockItem2>) : StockMajorIndexState()

    data object Error : StockMajorIndexState()
}
