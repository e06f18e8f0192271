package com.pririnor.payapp.feature.stock.ui.home.recent

import com.pririnor.payapp.feature.stock.ui.realtime.StockItemRealtime

/**
 * One stock of a group (the recent stocks are group -1) as the home list shows it.
 */
data class StockInGroupUIModel(
    val stock: StockItemRealtime,
)
