/*
 * Serializable holder for an optional next URL, which is null when the field is absent.
 */
package com.pririnor.payapp.common.member.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ThirdPartyAgreementExtras(
    val nextUrl: String? = null,
)
