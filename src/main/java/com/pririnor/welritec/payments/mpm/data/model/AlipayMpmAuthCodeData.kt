/*
 * Carries the auth code; it defaults to empty when the payload omits it.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AlipayMpmAuthCodeData(
    val authCode: String = "",
)
