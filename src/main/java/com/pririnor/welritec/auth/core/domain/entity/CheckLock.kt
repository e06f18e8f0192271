/*
 * Holds a single flag saying whether the pay app is locked.
 */
package com.pririnor.welritec.auth.core.domain.entity

data class CheckLock(val isPayAppLock: Boolean)
