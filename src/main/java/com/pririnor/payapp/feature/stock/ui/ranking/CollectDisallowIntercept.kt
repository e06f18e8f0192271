/*
 * Feeds each disallow-intercept flag from rowListener() into DisallowInterceptCollector,
 * suspending while collecting.
 */
package com.pririnor.payapp.feature.stock.ui.ranking

internal suspend fun collectDisallowIntercept(fragment: StockRankingFragment) {
    fragment.rowListener().disallowInterceptRequest.collect(DisallowInterceptCollector(fragment))
}
