/*
 * Serializable wrapper for one payEntryType string, decoded as empty when absent.
 */
package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MpmPropertiesResult(
    val payEntryType: String = ""
)
