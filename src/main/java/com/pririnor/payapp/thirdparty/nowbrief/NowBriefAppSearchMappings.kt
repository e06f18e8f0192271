package com.pririnor.payapp.thirdparty.nowbrief

import com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxRateDto
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistItemDto
import kotlinx.serialization.json.Json
import ep0.d_2

/**
 * Built once at file level and shared by every toWatchlistItemEntry call rather than created per
 * item.
 */
private val json = Json(builderAction = d_2::configureJson)

private fun d_2.configureJson() {
    J(true)
}

/**
 * Returns null when the currency info or its code is missing, so such rates produce no entry. The
 * id joins the code and notice date: code "USD" with notice date N gives "fx-USD-N", and with no
 * date gives "fx-USD".
 */
fun NowBriefFxRateDto.toFxRateEntry(): NowBriefFxRateEntry? {
    val currency = currencyInfoAlt ?: return null
    val currencyCode = currency.currencyCode ?: return null
    // currencyCode was null-checked above, so every entry built here carries a non-null currency
    // code.
    return NowBriefFxRateEntry(
        // A missing notice date would leave a trailing '-', which is dropped.
        id = "fx-$currencyCode-${noticeDateAlt.orEmpty()}".trimEnd('-'),
        noticeDate = noticeDateAlt,
        noticeTimes = noticeTimes?.toLong(),
        currencyCode = currency.currencyCode,
        nationKoreanName = currency.nationKoreanName,
        nationEnglishName = currency.nationEnglishName,
        currencyKoreanName = currency.currencyKoreanName,
        currencyEnglishName = currency.currencyEnglishName,
        currencyBasis = currency.currencyBasis?.toLong(),
        providerKoreanName = currency.providerKoreanName,
        saleBaseRate = saleBaseRate,
        changeVal = changeValAlt,
        changeRate = changeRateAlt,
        cashSellingRate = cashSellingRateAlt,
        cashBuyingRate = cashBuyingRateAlt,
        ttSellingRate = ttSellingRate,
        ttBuyingRate = ttBuyingRate,
        usdConvertingRate = usdConvertingRate,
        endUrl = endUrlAlt,
        ttSellingRateOneBasis = ttSellingRateOneBasis,
    )
}

/**
 * Returns null only when both itemCode and symbolCode are null. itemCode wins for the id even when
 * symbolCode is also set: itemCode "005930" gives "wl-005930", and symbolCode "AAPL" alone gives
 * "wl-AAPL". Two DTOs with the same chosen code get the same id.
 */
fun NowBriefWatchlistItemDto.toWatchlistItemEntry(): NowBriefWatchlistItemEntry? {
    val primaryCode = itemCode ?: symbolCode ?: return null
    return NowBriefWatchlistItemEntry(
        id = "wl-$primaryCode",
        stockType = stockTypeAlias,
        stockEndType = stockEndTypeAlias,
        itemCode = itemCode,
        reutersCode = reutersCode,
        symbolCode = symbolCode,
        stockName = stockName,
        closePrice = closePrice,
        compareToPreviousClosePrice = compareToPreviousClosePrice,
        compareToPreviousPriceCode = compareToPreviousPrice?.code,
        compareToPreviousPriceText = compareToPreviousPrice?.text,
        compareToPreviousPriceName = compareToPreviousPrice?.name,
        fluctuationsRatio = fluctuationsRatio,
        accumulatedTradingVolume = accumulatedTradingVolume,
        accumulatedTradingValue = accumulatedTradingValue,
        accumulatedTradingValueKrwHangeul = accumulatedTradingValueKrwHangeul,
        marketValueHangeul = marketValueHangeul,
        isDelisting = isDelisting,
        tradeStopTypeCode = tradeStopType?.codeValue,
        tradeStopTypeText = tradeStopType?.textValue,
        tradeStopTypeName = tradeStopType?.nameValue,
        localTradedAt = localTradedAt,
        marketStatus = marketStatus,
        overTradingSessionType = overMarketPriceInfo?.readTradingSessionType(),
        overMarketStatus = overMarketPriceInfo?.readOverMarketStatus(),
        overPrice = overMarketPriceInfo?.readOverPrice(),
        overCompareToPreviousPriceCode = overMarketPriceInfo?.readCompareToPreviousPrice()?.code,
        overCompareToPreviousPriceText = overMarketPriceInfo?.readCompareToPreviousPrice()?.text,
        overCompareToPreviousPriceName = overMarketPriceInfo?.readCompareToPreviousPrice()?.name,
        overCompareToPreviousClosePrice = overMarketPriceInfo?.readCompareToPreviousClosePrice(),
        overFluctuationsRatio = overMarketPriceInfo?.readFluctuationsRatio(),
        overLocalTradedAt = overMarketPriceInfo?.readLocalTradedAt(),
        overTradeStopTypeCode = overMarketPriceInfo?.readTradeStopType()?.codeValue,
        overTradeStopTypeText = overMarketPriceInfo?.readTradeStopType()?.textValue,
        overTradeStopTypeName = overMarketPriceInfo?.readTradeStopType()?.nameValue,
        stockExchangeCode = stockExchangeTypeAlias?.code2,
        stockExchangeZoneId = stockExchangeTypeAlias?.zoneId,
        stockExchangeNationType = stockExchangeTypeAlias?.nationType,
        stockExchangeDelayTime = stockExchangeTypeAlias?.delayTime2?.toLong(),
        stockExchangeStartTime = stockExchangeTypeAlias?.startTime,
        stockExchangeEndTime = stockExchangeTypeAlias?.endTime2,
        stockExchangeClosePriceSendTime = stockExchangeTypeAlias?.closePriceSendTime2,
        stockExchangeNameKor = stockExchangeTypeAlias?.nameKor,
        stockExchangeNameEng = stockExchangeTypeAlias?.nameEng2,
        stockExchangeNationCode = stockExchangeTypeAlias?.nationCode,
        stockExchangeNationName = stockExchangeTypeAlias?.nationName,
        stockExchangeName = stockExchangeTypeAlias?.name2,
        stockExchangeNameSimple = stockExchangeNameAlias,
        sosok = sosok,
        orderNum = orderNum?.toLong(),
        nationType = nationType,
        endUrl = endUrl,
        itemLogoUrl = itemLogoUrl,
        stockMainUrl = stockMainUrl,
        // The whole DTO serialized as JSON; null when serialization fails.
        sourceQuery = runCatching {
            // Both calls run inside runCatching, so a failure in either leaves only sourceQuery
            // null and the entry is still returned.
            json.a()
            json.d(NowBriefWatchlistItemDto.serializer(), this)
        }.getOrNull(),
    )
}
