/*
 * Serializable title model of five strings, each defaulting to empty so absent keys still decode.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyMembershipTitle(
    val message: String = "",
    val colorCode: String = "",
    val imageUrl: String = "",
    val link: String = "",
    val clickCode: String = "",
)
