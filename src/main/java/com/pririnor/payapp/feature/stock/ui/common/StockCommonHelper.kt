package com.pririnor.payapp.feature.stock.ui.common

import javax.inject.Inject

/**
 * Shared helper of the stock screens.
 */
class StockCommonHelper @Inject constructor()
