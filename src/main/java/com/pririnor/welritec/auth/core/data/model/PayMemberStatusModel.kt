/*
 * Serializable member status payload whose four string fields all default to empty when absent.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PayMemberStatusModel(
    val resultCode: String = "",
    val memberStatusCode: String = "",
    val exceptionMessage: String = "",
    val url: String = "",
)
