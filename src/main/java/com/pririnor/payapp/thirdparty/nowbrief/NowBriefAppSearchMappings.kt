/*
 * Turns the exchange-rate and watchlist DTOs into flat entry objects and returns null for any DTO
 * that lacks the code its id is built from. Nested blocks such as currency info, price
 * comparisons, over-market prices and exchange type are flattened into prefixed scalar fields
 * through safe calls, so a missing block only leaves its fields null. Some numeric fields are
 * converted with toLong. Watchlist entries also keep a JSON copy of the whole source DTO, written
 * by the shared encoder declared here.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxRateDto
import com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistItemDto
import kotlinx.serialization.json.Json

/**
 * Shared encoder, used only for the watchlist rawJson; encodeDefaults makes properties that still
 * hold their default values appear in the output instead of being omitted.
 */
private val json = Json {
    encodeDefaults = true
}

/**
 * The id needs the currency code, so the entry is null without the currency block or its code.
 * Example: code "USD" with notice date "N1" gives "fx-USD-N1", and a null date gives "fx-USD-",
 * trimmed to "fx-USD". trimEnd drops every trailing '-', including any that end a notice date.
 */
fun NowBriefFxRateDto.toFxRateEntry(): NowBriefFxRateEntry? {
    val currency = currencyInfo ?: return null
    val currencyCode = currency.currencyCode ?: return null
    // Inside this call currency.currencyCode is the value already checked for null above, so the
    // entry's currencyCode is never null.
    return NowBriefFxRateEntry(
        // A missing notice date would leave a trailing '-', which is dropped.
        id = "fx-$currencyCode-${noticeDate.orEmpty()}".trimEnd('-'),
        noticeDate = noticeDate,
        noticeTimes = noticeTimes?.toLong(),
        currencyCode = currency.currencyCode,
        nationKoreanName = currency.nationKoreanName,
        nationEnglishName = currency.nationEnglishName,
        currencyKoreanName = currency.currencyKoreanName,
        currencyEnglishName = currency.currencyEnglishName,
        currencyBasis = currency.currencyBasis?.toLong(),
        providerKoreanName = currency.providerKoreanName,
        saleBaseRate = saleBaseRate,
        changeVal = changeVal,
        changeRate = changeRate,
        cashSellingRate = cashSellingRate,
        cashBuyingRate = cashBuyingRate,
        ttSellingRate = ttSellingRate,
        ttBuyingRate = ttBuyingRate,
        usdConvertingRate = usdConvertingRate,
        endUrl = endUrl,
        ttSellingRateOneBasis = ttSellingRateOneBasis,
    )
}

/**
 * The id prefers itemCode and falls back to symbolCode, and the result is null only when both are
 * null. Example: itemCode null and symbolCode "ABC" give "wl-ABC". Two DTOs with the same primary
 * code get the same id.
 */
fun NowBriefWatchlistItemDto.toWatchlistItemEntry(): NowBriefWatchlistItemEntry? {
    val primaryCode = itemCode ?: symbolCode ?: return null
    // stockExchangeName comes from stockExchangeType.name, while stockExchangeNameSimple takes the
    // DTO's own top-level stockExchangeName; the two can differ.
    return NowBriefWatchlistItemEntry(
        id = "wl-$primaryCode",
        stockType = stockType,
        stockEndType = stockEndType,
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
        tradeStopTypeCode = tradeStopType?.code,
        tradeStopTypeText = tradeStopType?.text,
        tradeStopTypeName = tradeStopType?.name,
        localTradedAt = localTradedAt,
        marketStatus = marketStatus,
        overTradingSessionType = overMarketPriceInfo?.tradingSessionType,
        overMarketStatus = overMarketPriceInfo?.overMarketStatus,
        overPrice = overMarketPriceInfo?.overPrice,
        overCompareToPreviousPriceCode = overMarketPriceInfo?.compareToPreviousPrice?.code,
        overCompareToPreviousPriceText = overMarketPriceInfo?.compareToPreviousPrice?.text,
        overCompareToPreviousPriceName = overMarketPriceInfo?.compareToPreviousPrice?.name,
        overCompareToPreviousClosePrice = overMarketPriceInfo?.compareToPreviousClosePrice,
        overFluctuationsRatio = overMarketPriceInfo?.fluctuationsRatio,
        overLocalTradedAt = overMarketPriceInfo?.localTradedAt,
        overTradeStopTypeCode = overMarketPriceInfo?.tradeStopType?.code,
        overTradeStopTypeText = overMarketPriceInfo?.tradeStopType?.text,
        overTradeStopTypeName = overMarketPriceInfo?.tradeStopType?.name,
        stockExchangeCode = stockExchangeType?.code,
        stockExchangeZoneId = stockExchangeType?.zoneId,
        stockExchangeNationType = stockExchangeType?.nationType,
        stockExchangeDelayTime = stockExchangeType?.delayTime?.toLong(),
        stockExchangeStartTime = stockExchangeType?.startTime,
        stockExchangeEndTime = stockExchangeType?.endTime,
        stockExchangeClosePriceSendTime = stockExchangeType?.closePriceSendTime,
        stockExchangeNameKor = stockExchangeType?.nameKor,
        stockExchangeNameEng = stockExchangeType?.nameEng,
        stockExchangeNationCode = stockExchangeType?.nationCode,
        stockExchangeNationName = stockExchangeType?.nationName,
        stockExchangeName = stockExchangeType?.name,
        stockExchangeNameSimple = stockExchangeName,
        sosok = sosok,
        orderNum = orderNum?.toLong(),
        nationType = nationType,
        endUrl = endUrl,
        itemLogoUrl = itemLogoUrl,
        stockMainUrl = stockMainUrl,
        // The whole DTO serialized as JSON; null when serialization fails.
        rawJson = runCatching {
            // The call runs inside runCatching, so a failure leaves only rawJson null and the
            // entry is still returned.
            json.encodeToString(NowBriefWatchlistItemDto.serializer(), this)
        }.getOrNull(),
    )
}
