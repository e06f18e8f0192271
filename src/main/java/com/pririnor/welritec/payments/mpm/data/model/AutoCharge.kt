/*
 * Serializable account key and bank corp; decoding requires both fields.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AutoCharge (
    val accountKey : String,
    val bankCorp : String
)
