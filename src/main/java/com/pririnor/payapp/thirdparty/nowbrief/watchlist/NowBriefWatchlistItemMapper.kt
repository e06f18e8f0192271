package com.pririnor.payapp.thirdparty.nowbrief.watchlist

// Falls back to the symbol code; items without any code are skipped.
fun NowBriefWatchlistItemDto.toWatchlistItem(): NowBriefWatchlistItem? {
    // itemCode takes precedence when both codes are present.
    val code = itemCode ?: symbolCode ?: return null
    // Names differ here: closePrice feeds currentPrice.
    return NowBriefWatchlistItem(
        stockCode = code,
        stockName = stockName,
        marketStatus = marketStatus,
        currentPrice = closePrice,
        changePrice = compareToPreviousClosePrice,
        changeRate = fluctuationsRatio,
        localTradedAt = localTradedAt,
        endUrl = endUrl,
    )
}
