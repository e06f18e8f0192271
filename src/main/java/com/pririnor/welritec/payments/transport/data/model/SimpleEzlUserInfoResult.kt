/*
 * Serializable model of four string fields; each defaults to empty, so input lacking a key still
 * decodes.
 */
package com.pririnor.welritec.payments.transport.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SimpleEzlUserInfoResult(
    val isuStsYn: String = "",
    val mobStsVersion: String = "",
    val crdSrlNo: String = "",
    val mobUsrUiccNo: String = ""
)
