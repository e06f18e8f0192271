/*
 * Serializable menu entry with texts, a link and a nested action that may be null; category and
 * iconUrl must be non-null, and linkClickCode may be missing.
 */
package com.pririnor.payapp.feature.realestate.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class MyPageMenuDto(
    val category: String,
    val iconUrl: String,
    val title: String?,
    val description: String?,
    val linkUrl: String?,
    val linkClickCode: String? = "",
    val action: MyPageMenuActionDto?
)
