package com.pririnor.payapp.feature.stock.ui.common

import androidx.annotation.ColorRes
import com.pririnor.payapp.R

/**
 * The colour an analyst opinion is shown in, by the opinion's text.
 */
enum class OpinionRes(val key: String, @ColorRes val textColor: Int) {
    BUY("매수", R.color.stock_price_rise),
    NEUTRAL("중립", R.color.stock_price_flat),
    SELL("매도", R.color.stock_price_fall),
    ;

    companion object {
        val byKey: Map<String, OpinionRes> = entries.associateBy { it.key }
    }
}
