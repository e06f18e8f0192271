package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.http

import kotlinx.serialization.Serializable

/**
 * Error body of the NCP API: error code, message, request path and timestamp.
 */
@Serializable
data class NcpApiError(
    val code: String,
    val message: String,
    val path: String,
    val timestamp: Long,
)
