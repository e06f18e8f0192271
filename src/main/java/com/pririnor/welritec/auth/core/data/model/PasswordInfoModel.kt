/*
 * Serializable result body of PasswordInfoResponse holding a single passwordEnable flag, which
 * defaults to true when missing.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PasswordInfoModel(
    val passwordEnable: Boolean = true,
)
