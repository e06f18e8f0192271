/*
 * Carries member status fields that kotlinx.serialization decodes from JSON keys of the same
 * names.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a JSON object without some of these keys still
 * decodes.
 */
@Serializable
data class PayMemberStatusModel(
    @SerialName("resultCode")
    val resultCode: String = "",
    @SerialName("memberStatusCode")
    val memberStatusCode: String = "",
    @SerialName("memberAgeCategory")
    val memberAgeCategory: String = "",
    @SerialName("exceptionMessage")
    val exceptionMessage: String = "",
    @SerialName("url")
    val url: String = "",
)
