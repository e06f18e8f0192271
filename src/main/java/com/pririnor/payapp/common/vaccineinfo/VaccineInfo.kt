/*
 * Serializable holder of a vaccine status code, defaulting to NONE's code.
 */
package com.pririnor.payapp.common.vaccineinfo

import kotlinx.serialization.Serializable

@Serializable
data class VaccineInfo(
    val status: String = VaccineStatus.NONE.code
)
