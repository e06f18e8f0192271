/*
 * Marks the checker's pay auth state not ready, then asks the session to log out, citing a
 * NotGranted result.
 */
package com.pririnor.payapp.feature.jalsano.lock

class PayAuthCheckerAlertLogoutOrRetryDialogCoroutine(
    private val checker: PayAuthChecker,
) {

    suspend operator fun invoke() {
        with(checker) {
            payAuthState.setReady(false)
            authSession.requestLogout(
                cause = "PayAuthChecker got NotGranted.",
            )
        }
    }
}
