/*
 * Holds one ranking category decoded from remote JSON: display titles and guide text, styling,
 * sub-categories with a default index, evaluation date with a staleness flag, and next market
 * status.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

/**
 * Under default Json settings every property except pollingInterval must appear in the input;
 * nullable ones may be null, and pollingInterval becomes null when absent.
 */
@Serializable
data class RankCategoryDto(
    val rankKey: String,
    val rankType: String,
    val rankDataSource: String,
    val mainTitle: String,
    val abbrTitle: String,
    val tabLabel: String,
    val subTitle: String?,
    val mainGuideText: String?,
    val subGuideText: String?,
    val iconUrl: String?,
    val categoryBgColor: String?,
    val categoryImgUrl: String?,
    val subCategoryStyle: String,
    val subCategoryExposure: List<String>,
    val subCategories: List<RankSubCategoryDto>,
    val defaultSubCategoryIndex: Int,
    val evaluationDate: String,
    val isStale: Boolean,
    val nextValidMarketStatus: String?,
    val nextValidMarketStartsAt: String?,
    val pollingInterval: Long? = null,
    val nationType: String,
    val eventKey: String,
)
