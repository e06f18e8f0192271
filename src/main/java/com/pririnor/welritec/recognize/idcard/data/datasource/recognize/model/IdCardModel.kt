/*
 * Holds the card holder's name, personal number and issue date as a serializable identification
 * result.
 */
package com.pririnor.welritec.recognize.idcard.data.datasource.recognize.model

import kotlinx.serialization.Serializable

@Serializable
internal data class IdCardModel(
    val name: String,
    val personalNumber: String,
    val issueDate: String,
): IdentificationModel
