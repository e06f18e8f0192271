/*
 * Serializable pair of a type and an end URL; either field missing from the input decodes as an
 * empty string.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmNextDrawablePointInfoData(
    val type: String = "",
    val endUrl: String = ""
)
