package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

/**
 * 랭킹 보드의 대분류(카테고리) 단위. 소분류 목록은 [subCategories]에 담긴다.
 */
@KSerializable
data class RankCategory(
    val rankKey: String,
    val rankType: String,
    val rankDataSource: String,
    val mainTitle: String,
    val abbrTitle: String,
    val tabLabel: String,
    val mainGuideText: String?,
    val subGuideText: String?,
    val subTitle: String?,
    val iconUrl: String?,
    val categoryBgColor: String?,
    val categoryImgUrl: String?,
    val subCategoryStyle: RankSubCategoryStyle,
    val subCategoryExposure: List<RankSubCategoryExposure>,
    val subCategories: List<RankSubCategory>,
    /** [subCategories] 중 기본으로 선택되는 항목의 인덱스. */
    val defaultSubCategoryIndex: Int,
    val evaluationDate: String,
    val isStale: Boolean,
    val nextValidMarketStatus: MarketStatus?,
    val nextValidMarketStartsAt: String?,
    val pollingInterval: Long?,
    val nationType: String,
    val eventKey: String,
) : Serializable
