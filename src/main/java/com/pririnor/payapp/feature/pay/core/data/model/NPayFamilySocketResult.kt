/*
 * Serializable result of a code, a message and a body; any field missing from the input decodes to
 * its default.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilySocketResult(
    val code: String = "",
    val message: String = "",
    val body: NPayFamilySocketBody = NPayFamilySocketBody(),
)
