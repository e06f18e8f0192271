/*
 * Defines the public contract of a content provider that exposes three tables under one authority:
 * exchange rates, watchlist items and a login status. Each nested object gives its path segment,
 * MIME types, column names, a content URI and a projection that fixes the column order. Clients
 * query the table's contentUri with its projection and read values by these names. The fx and
 * watchlist columns are snake_case forms of the entry fields built by the mapping functions, plus
 * an indexed_at column that those functions never set.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import android.net.Uri
import android.provider.BaseColumns

/**
 * Every string here is part of the interface seen by the provider and its clients, so renaming a
 * path or column breaks queries on both sides.
 */
object NowBriefContract {

    /**
     * A ContentResolver finds the provider by this authority, so it must equal the authority the
     * provider is registered under.
     */
    const val authority = "com.pririnor.payapp.nowbrief"

    val contentUri: Uri = Uri.parse("content://$authority")

    /**
     * Implementing BaseColumns adds the _ID ("_id") and _COUNT constants to this object, but the
     * key column of this table is named "id".
     */
    object FxRate : BaseColumns {

        const val path = "fx_rate"

        // The "dir" type describes a cursor over many rows of this table, and the "item" type
        // below describes a single row.
        const val contentType = "vnd.android.cursor.dir/vnd.$authority.fx_rate"

        const val itemContentType = "vnd.android.cursor.item/vnd.$authority.fx_rate"

        // Holds the entry id built by toFxRateEntry, such as "fx-USD".
        const val idColumn = "id"
        const val noticeDateColumn = "notice_date"
        const val noticeTimesColumn = "notice_times"
        const val currencyCodeColumn = "currency_code"
        const val nationKoreanNameColumn = "nation_korean_name"
        const val nationEnglishNameColumn = "nation_english_name"
        const val currencyKoreanNameColumn = "currency_korean_name"
        const val currencyEnglishNameColumn = "currency_english_name"
        const val currencyBasisColumn = "currency_basis"
        const val providerKoreanNameColumn = "provider_korean_name"
        const val saleBaseRateColumn = "sale_base_rate"
        const val changeValColumn = "change_val"
        const val changeRateColumn = "change_rate"
        const val cashSellingRateColumn = "cash_selling_rate"
        const val cashBuyingRateColumn = "cash_buying_rate"
        const val ttSellingRateColumn = "tt_selling_rate"
        const val ttBuyingRateColumn = "tt_buying_rate"
        const val usdConvertingRateColumn = "usd_converting_rate"
        const val endUrlColumn = "end_url"
        const val ttSellingRateOneBasisColumn = "tt_selling_rate_one_basis"
        // toFxRateEntry sets no value for this column.
        const val indexedAtColumn = "indexed_at"

        val contentUri: Uri = NowBriefContract.contentUri.buildUpon()
            .appendPath(path)
            .build()

        // Lists all 21 fx columns in the order clients see in the cursor: id at index 0 and
        // indexed_at at index 20. Inserting a column in the middle shifts the index of every later
        // column.
        val projection = arrayOf(
            idColumn,
            noticeDateColumn,
            noticeTimesColumn,
            currencyCodeColumn,
            nationKoreanNameColumn,
            nationEnglishNameColumn,
            currencyKoreanNameColumn,
            currencyEnglishNameColumn,
            currencyBasisColumn,
            providerKoreanNameColumn,
            saleBaseRateColumn,
            changeValColumn,
            changeRateColumn,
            cashSellingRateColumn,
            cashBuyingRateColumn,
            ttSellingRateColumn,
            ttBuyingRateColumn,
            usdConvertingRateColumn,
            endUrlColumn,
            ttSellingRateOneBasisColumn,
            indexedAtColumn,
        )
    }

    /**
     * Columns mirror the fields set by toWatchlistItemEntry, except that rawJson has no column
     * here and indexed_at has no entry field.
     */
    object Watchlist : BaseColumns {

        const val path = "watchlist"

        const val contentType = "vnd.android.cursor.dir/vnd.$authority.watchlist"

        const val itemContentType = "vnd.android.cursor.item/vnd.$authority.watchlist"

        /**
         * Holds the entry id, such as "wl-ABC".
         */
        const val idColumn = "id"
        const val stockTypeColumn = "stock_type"
        const val stockEndTypeColumn = "stock_end_type"
        const val itemCodeColumn = "item_code"
        const val reutersCodeColumn = "reuters_code"
        const val symbolCodeColumn = "symbol_code"
        const val stockNameColumn = "stock_name"
        const val closePriceColumn = "close_price"
        const val compareToPreviousClosePriceColumn = "compare_to_previous_close_price"
        const val compareToPreviousPriceCodeColumn = "compare_to_previous_price_code"
        const val compareToPreviousPriceTextColumn = "compare_to_previous_price_text"
        const val compareToPreviousPriceNameColumn = "compare_to_previous_price_name"
        const val fluctuationsRatioColumn = "fluctuations_ratio"
        const val accumulatedTradingVolumeColumn = "accumulated_trading_volume"
        const val accumulatedTradingValueColumn = "accumulated_trading_value"
        const val accumulatedTradingValueKrwHangeulColumn = "accumulated_trading_value_krw_hangeul"
        const val marketValueHangeulColumn = "market_value_hangeul"
        const val isDelistingColumn = "is_delisting"
        const val tradeStopTypeCodeColumn = "trade_stop_type_code"
        const val tradeStopTypeTextColumn = "trade_stop_type_text"
        const val tradeStopTypeNameColumn = "trade_stop_type_name"
        const val localTradedAtColumn = "local_traded_at"
        const val marketStatusColumn = "market_status"
        /**
         * The over_ columns carry values from the DTO's overMarketPriceInfo block and are null
         * when that block is missing.
         */
        const val overTradingSessionTypeColumn = "over_trading_session_type"
        const val overMarketStatusColumn = "over_market_status"
        const val overPriceColumn = "over_price"
        const val overCompareToPreviousPriceCodeColumn = "over_compare_to_previous_price_code"
        const val overCompareToPreviousPriceTextColumn = "over_compare_to_previous_price_text"
        const val overCompareToPreviousPriceNameColumn = "over_compare_to_previous_price_name"
        const val overCompareToPreviousClosePriceColumn = "over_compare_to_previous_close_price"
        const val overFluctuationsRatioColumn = "over_fluctuations_ratio"
        const val overLocalTradedAtColumn = "over_local_traded_at"
        const val overTradeStopTypeCodeColumn = "over_trade_stop_type_code"
        const val overTradeStopTypeTextColumn = "over_trade_stop_type_text"
        const val overTradeStopTypeNameColumn = "over_trade_stop_type_name"
        /**
         * The stock_exchange_ columns come from the DTO's stockExchangeType block, except
         * stock_exchange_name_simple, which comes from the top-level stockExchangeName.
         */
        const val stockExchangeCodeColumn = "stock_exchange_code"
        const val stockExchangeZoneIdColumn = "stock_exchange_zone_id"
        const val stockExchangeNationTypeColumn = "stock_exchange_nation_type"
        const val stockExchangeDelayTimeColumn = "stock_exchange_delay_time"
        const val stockExchangeStartTimeColumn = "stock_exchange_start_time"
        const val stockExchangeEndTimeColumn = "stock_exchange_end_time"
        const val stockExchangeClosePriceSendTimeColumn = "stock_exchange_close_price_send_time"
        const val stockExchangeNameKorColumn = "stock_exchange_name_kor"
        const val stockExchangeNameEngColumn = "stock_exchange_name_eng"
        const val stockExchangeNationCodeColumn = "stock_exchange_nation_code"
        const val stockExchangeNationNameColumn = "stock_exchange_nation_name"
        const val stockExchangeNameColumn = "stock_exchange_name"
        const val stockExchangeNameSimpleColumn = "stock_exchange_name_simple"
        const val sosokColumn = "sosok"
        const val orderNumColumn = "order_num"
        const val nationTypeColumn = "nation_type"
        const val endUrlColumn = "end_url"
        const val itemLogoUrlColumn = "item_logo_url"
        const val stockMainUrlColumn = "stock_main_url"
        const val indexedAtColumn = "indexed_at"

        val contentUri: Uri = NowBriefContract.contentUri.buildUpon()
            .appendPath(path)
            .build()

        /**
         * Lists all 55 watchlist columns once each, from id at index 0 to indexed_at at index 54.
         * Clients that read by position depend on this order.
         */
        val projection = arrayOf(
            idColumn,
            stockTypeColumn,
            stockEndTypeColumn,
            itemCodeColumn,
            reutersCodeColumn,
            symbolCodeColumn,
            stockNameColumn,
            closePriceColumn,
            compareToPreviousClosePriceColumn,
            compareToPreviousPriceCodeColumn,
            compareToPreviousPriceTextColumn,
            compareToPreviousPriceNameColumn,
            fluctuationsRatioColumn,
            accumulatedTradingVolumeColumn,
            accumulatedTradingValueColumn,
            accumulatedTradingValueKrwHangeulColumn,
            marketValueHangeulColumn,
            isDelistingColumn,
            tradeStopTypeCodeColumn,
            tradeStopTypeTextColumn,
            tradeStopTypeNameColumn,
            localTradedAtColumn,
            marketStatusColumn,
            overTradingSessionTypeColumn,
            overMarketStatusColumn,
            overPriceColumn,
            overCompareToPreviousPriceCodeColumn,
            overCompareToPreviousPriceTextColumn,
            overCompareToPreviousPriceNameColumn,
            overCompareToPreviousClosePriceColumn,
            overFluctuationsRatioColumn,
            overLocalTradedAtColumn,
            overTradeStopTypeCodeColumn,
            overTradeStopTypeTextColumn,
            overTradeStopTypeNameColumn,
            stockExchangeCodeColumn,
            stockExchangeZoneIdColumn,
            stockExchangeNationTypeColumn,
            stockExchangeDelayTimeColumn,
            stockExchangeStartTimeColumn,
            stockExchangeEndTimeColumn,
            stockExchangeClosePriceSendTimeColumn,
            stockExchangeNameKorColumn,
            stockExchangeNameEngColumn,
            stockExchangeNationCodeColumn,
            stockExchangeNationNameColumn,
            stockExchangeNameColumn,
            stockExchangeNameSimpleColumn,
            sosokColumn,
            orderNumColumn,
            nationTypeColumn,
            endUrlColumn,
            itemLogoUrlColumn,
            stockMainUrlColumn,
            indexedAtColumn,
        )
    }

    /**
     * Unlike the two tables above, this one declares only a single-row item type, and its key
     * column uses the "_id" name that BaseColumns._ID also holds.
     */
    object AuthStatus : BaseColumns {

        const val path = "auth_status"

        /**
         * Only the item type exists, because the status is one row, not a list.
         */
        const val contentType = "vnd.android.cursor.item/vnd.$authority.auth_status"

        const val idColumn = "_id"
        const val isLoggedInColumn = "is_logged_in"

        val contentUri: Uri = NowBriefContract.contentUri.buildUpon()
            .appendPath(path)
            .build()

        /**
         * Two columns: _id at index 0 and is_logged_in at index 1.
         */
        val projection = arrayOf(
            idColumn,
            isLoggedInColumn,
        )
    }
}
