/*
 * Two marker states for the sign-in flow: start and finish.
 */
package com.pririnor.payapp.feature.jalsano.core

sealed class SignInStep {
    /** 시작 **/
    object Start : SignInStep()
    /** 종료 **/
    object Finish : SignInStep()
}
