/*
 * Serializable lock state that carries a secret alongside the pay-app lock flag, which defaults to
 * true.
 */
package com.pririnor.welritec.auth.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockV2Model(
    val secret: String = "",
    val isPayAppLock: Boolean = true
)
