/*
 * Wraps one salt string so kotlinx.serialization can encode and decode it.
 */
package com.pririnor.payapp.feature.jalsano.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockV2Salt(
    val salt: String
)
