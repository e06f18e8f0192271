/*
 * Two singleton events marking when an auth flow starts and stops.
 */
package com.pririnor.welritec.auth.core

sealed class AuthFlowEvent {
    object Started : AuthFlowEvent()
    object Stopped : AuthFlowEvent()
}
