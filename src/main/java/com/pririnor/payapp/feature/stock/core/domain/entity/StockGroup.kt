package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * One of the user's stock groups (the interest groups and the holdings group).
 */
data class StockGroup(
    val id: Int,
    val name: String,
)
