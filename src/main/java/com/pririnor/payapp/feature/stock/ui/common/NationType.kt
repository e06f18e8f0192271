package com.pririnor.payapp.feature.stock.ui.common

/**
 * The market a stock list shows: Korea or the USA.
 */
enum class NationType {
    KOR,
    USA,
}
