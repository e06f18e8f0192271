/*
 * Three singleton states for an authentication outcome: idle, succeeded, failed.
 */
package com.pririnor.welritec.auth.core

sealed class AuthStatus {
    object Idle : AuthStatus()
    object Succeeded : AuthStatus()
    object Failed : AuthStatus()
}
