/*
 * Serializable membership display data; every field defaults to an empty string, so kotlinx
 * decoding still succeeds when any field is absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmMembershipValue(
    val message: String = "",
    val colorCode: String = "",
    val imageUrl: String = "",
    val link: String = "",
    val clickCode: String = "",
)
