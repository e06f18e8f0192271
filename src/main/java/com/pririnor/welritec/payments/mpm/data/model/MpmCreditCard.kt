/*
 * Serializable card record of three required strings; decoding fails if any key is absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmCreditCard(
    val cid: String,
    val cardCorp: String,
    val dcbCardCorp: String
)
