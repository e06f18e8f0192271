/*
 * Models one stock group decoded from the remote API with kotlinx.serialization, and offers a
 * shared placeholder instance built from the no-argument constructor, with -1 ids and counts and
 * null holding fields.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class StockGroupDto(
    val groupId: Int,
    val groupName: String,
    val totalItemCount: Int,
    val categoryType: String,
    val regItem: Boolean,
    val orderNum: Int,
    val holdingStockAgreeType: String?,
    val holdingStockExpireAt: String?,
) {
    // Placeholder group; every field stays required when deserializing.
    constructor() : this(-1, "", -1, "", false, -1, null, null)

    companion object {
        // Built once per class load. Data-class equality means any instance holding the same
        // placeholder values compares equal to it.
        val DEFAULT = StockGroupDto()
    }
}
