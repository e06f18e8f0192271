package com.pririnor.payapp.feature.stock.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * The status a market opens with next (RankCategory.nextValidMarketStatus).
 */
@Serializable
enum class MarketStatus
