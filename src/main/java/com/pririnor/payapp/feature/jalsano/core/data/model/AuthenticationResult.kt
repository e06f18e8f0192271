/*
 * Serializable result holding a code, where encodedSign is optional when decoding and defaults to
 * empty.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResult(val code: String, val encodedSign: String = "")
