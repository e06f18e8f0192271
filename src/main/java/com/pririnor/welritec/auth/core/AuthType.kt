/*
 * Singleton authentication types, each exposing its string tag through type.
 */
package com.pririnor.welritec.auth.core

sealed class AuthType(val type: String) {
    object PayAppLockType : AuthType("payAppLock")
    object EmptyAuthType : AuthType("")
}
