/*
 * Serializable result that pairs a request id and a Long timestamp with one polymorphic
 * identification payload.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.Serializable

@Serializable
data class IdentificationResultModel(
    val requestId: String,
    val timestamp: Long,
    val identification: IdentificationModel,
)
