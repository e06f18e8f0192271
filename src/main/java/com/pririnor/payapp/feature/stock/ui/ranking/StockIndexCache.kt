package com.pririnor.payapp.feature.stock.ui.ranking

import com.pririnor.payapp.feature.stock.core.domain.entity.RankSubCategory

/**
 * Remembers which sub-category a ranking row last showed, keyed by "<row position>.<rankKey>",
 * for as long as the process lives.
 */
object StockIndexCache {
    private val selectedIndices = mutableMapOf<String, Int>()

    fun save(index: Int, key: String) {
        selectedIndices[key] = index
    }

    /** The stored index when it is one of [subCategories]' indices, otherwise [defaultIndex]. */
    fun getSelectedSubIndex(key: String, defaultIndex: Int, subCategories: List<RankSubCategory>): Int {
        val index = selectedIndices[key] ?: return defaultIndex
        return if (index in subCategories.indices) index else defaultIndex
    }
}
