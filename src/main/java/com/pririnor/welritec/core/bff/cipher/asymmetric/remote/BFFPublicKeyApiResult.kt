/*
 * Public-key response payload; each field defaults to null, so absent JSON keys still deserialize.
 */
package com.pririnor.welritec.core.bff.cipher.asymmetric.remote

import kotlinx.serialization.Serializable

@Serializable
data class BFFPublicKeyApiResult(
    val failCode: String? = null,
    val message: String? = null,
    val authVersion: String? = null,
    val authKey: String? = null
)
