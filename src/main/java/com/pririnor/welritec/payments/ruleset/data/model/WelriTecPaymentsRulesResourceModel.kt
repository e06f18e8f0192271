/*
 * Serializable wrapper holding a rules resource as one required string field.
 */
package com.pririnor.welritec.payments.ruleset.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class WelriTecPaymentsRulesResourceModel(
    val result: String
)
