/*
 * Serializable model of a menu action's icons, text styling and link; linkUrl must be non-null,
 * and linkClickCode may be missing from the input.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyPageMenuActionDto(
    val prefixIconUrl: String?,
    val suffixIconUrl: String?,
    val text: String?,
    val textColor: String?,
    val textStyle: String?,
    val linkUrl: String,
    val linkClickCode: String? = ""
)
