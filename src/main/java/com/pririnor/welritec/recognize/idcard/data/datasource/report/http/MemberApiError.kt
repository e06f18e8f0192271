/*
 * Serializable error body holding required message, detail and timestamp strings.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.report.http

import kotlinx.serialization.Serializable

@Serializable
data class MemberApiError(
    val message: String,
    val detail: String,
    val timestamp: String,
)
