package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory

import java.io.Serializable

/**
 * 랭킹 카테고리와 현재 선택된 랭크 키, 툴팁 표시 여부를 담는 객체.
 */
data class RankCategoryRealtime(
    val raw: RankCategory,
    var curRankKey: String = INVALID_RANK_KEY,
    var isTooltipShowing: Boolean = false,
) : Serializable {
    companion object {
        /**
         * Default for curRankKey, marking that no rank key has been assigned yet.
         */
        const val INVALID_RANK_KEY = "__#$%InvaludRankKey*&^__"
    }

}
