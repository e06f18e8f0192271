/*
 * Exposes a key alias, value and status, device lock state, and suspending map snapshots.
 */
package com.pririnor.payapp.core.secure

interface SecurityStatus {
    val keyAlias: String

    val keyValue: String

    suspend fun getKeyMap(): Map<String, String>

    val keyStatus: String

    suspend fun getStatusMap(): Map<String, String>

    val isDeviceLocked: Boolean
}
