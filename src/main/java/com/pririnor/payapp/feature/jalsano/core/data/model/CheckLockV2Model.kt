/*
 * Serializable lock check payload; a missing isPayAppLock key decodes as true.
 */
package com.pririnor.payapp.feature.jalsano.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockV2Model(
    val secret: String = "",
    val isPayAppLock: Boolean = true,
)
