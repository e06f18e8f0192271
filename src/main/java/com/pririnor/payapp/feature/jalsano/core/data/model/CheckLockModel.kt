/*
 * Serializable lock flag; unlike the device-check fields, a missing isPayAppLock decodes to true.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockModel(val isPayAppLock: Boolean = true)
