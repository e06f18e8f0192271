package com.pririnor.payapp.feature.stock.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * 랭킹 하위 카테고리 아이템
 */
@Serializable
data class RankSubCategory(
    val rankKey: String,
    val title: String,
    val desc: String? = null,
    val descTextColor: String? = null,
    val eventKey: String,
) : java.io.Serializable
