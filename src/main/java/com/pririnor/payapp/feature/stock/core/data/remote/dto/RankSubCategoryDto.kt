/*
 * Serializable ranking subcategory entry; desc and descTextColor are optional and default to null
 * when absent.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class RankSubCategoryDto(
    val rankKey: String,
    val title: String,
    val desc: String? = null,
    val descTextColor: String? = null,
    val eventKey: String
)
