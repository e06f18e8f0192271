/*
 * Serializable wrapper carrying the salt string that checkLockV2 takes.
 */
package com.pririnor.welritec.auth.core.domain.entity

import kotlinx.serialization.Serializable

@Serializable
data class CheckLockV2Salt(val salt: String)
