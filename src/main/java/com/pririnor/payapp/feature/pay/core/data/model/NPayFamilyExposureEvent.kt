/*
 * Serializable wrapper for one page URL string, which takes its default when the key is absent.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyExposureEvent(
    val eventPageUrl: String = ""
)
