/*
 * Defines two exposure values, LIST and DETAIL, each with an identical string code.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
enum class RankSubCategoryExposure(val code: String) {
    LIST("LIST"),
    DETAIL("DETAIL"),
}
