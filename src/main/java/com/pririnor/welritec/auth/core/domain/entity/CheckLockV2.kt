/*
 * Lock check result that pairs the lock flag with a secret string.
 */
package com.pririnor.welritec.auth.core.domain.entity

data class CheckLockV2(val secret: String, val isPayAppLock: Boolean)
