package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * One popular-search entry (PopularSearchResult.data).
 */
@Serializable
class SearchHistoryDto
