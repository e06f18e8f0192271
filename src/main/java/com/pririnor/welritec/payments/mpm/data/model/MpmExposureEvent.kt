/*
 * Serializable event that carries one page URL, which decodes to an empty string when the key is
 * missing.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmExposureEvent(
    val eventPageUrl: String = ""
)
