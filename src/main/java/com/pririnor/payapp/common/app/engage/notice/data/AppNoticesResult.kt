/*
 * Notice result payload whose three fields all default to empty, so absent JSON keys still decode.
 */
package com.pririnor.payapp.common.app.engage.notice.data

import kotlinx.serialization.Serializable

@Serializable
data class AppNoticesResult(
    val failCode: String = "",
    val message: String = "",
    val data: List<AppNoticeData> = emptyList(),
)
