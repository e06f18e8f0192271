/*
 * Serializable card ID ordering that may be null, and is empty when the key is missing.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PartialUserConfig(
    val orderedCardIds: List<String>? = emptyList(),
)
