/*
 * Serializable pay-app lock flag that decodes to true when the field is missing.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockModel(
    val isPayAppLock: Boolean = true
)
