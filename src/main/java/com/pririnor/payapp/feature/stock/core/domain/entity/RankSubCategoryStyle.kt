package com.pririnor.payapp.feature.stock.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * 하위 카테고리 UI 스타일
 */
@Serializable
enum class RankSubCategoryStyle(val code: String) {
    /**
     * Renaming an entry changes its serialized value, because names are written rather than codes.
     */
    NONE("NONE"),
    TAB("TAB"),          // 탭 형태
    SPINNER("SPINNER"),  // 스피너 형태
}
