/*
 * Serializable reply of code, message and tid strings plus a result object that may be null.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class BFFCheckWrappedDekResponse(
    val code: String,
    val message: String,
    val tid: String,
    val result: BFFCheckWrappedDekResult?
)
