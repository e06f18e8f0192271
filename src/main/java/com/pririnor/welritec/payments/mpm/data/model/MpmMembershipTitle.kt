/*
 * Serializable message, color code, image URL and link, each defaulting to an empty string.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmMembershipTitle(
    val message: String = "",
    val colorCode: String = "",
    val imageUrl: String = "",
    val link: String = ""
)
