/*
 * Waits 400 ms, then requests ranking cards with both flags false.
 */
package com.pririnor.payapp.feature.stock.ui.home

import kotlinx.coroutines.delay

private suspend fun StockHomeFragment.requestRankingCardsAfterDelay() {
    delay(400L)
    requestRankingCards(false, false)
}
