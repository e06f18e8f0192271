package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * Which price a ranked stock shows: its quote, or its dividend.
 */
enum class RankPriceType {
    STOCK,
    DIVIDEND,
}
