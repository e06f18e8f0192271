package com.pririnor.payapp.feature.stock.core.domain.entity

/**
 * The markets' operating state now: the status of each nation's market ("KOR", "USA"), as the
 * ranking headers show it.
 */
data class MarketOperatingTimeInfo(
    val statusByNation: Map<String, String>,
)
