/*
 * Marks pay auth not ready, requests logout for a login to a different env, clears the checker's
 * active dialog, then runs the optional confirm callback.
 */
package com.pririnor.payapp.feature.jalsano.lock

class PayAuthCheckerNotifyDeviceAuthErrorCoroutine(
    private val checker: PayAuthChecker,
    private val onConfirmClicked: (() -> Unit)?,
) {

    suspend operator fun invoke() {
        with(checker) {
            payAuthState.setReady(false)
            authSession.requestLogout(
                cause = "User is currently logged in to a different env.",
            )
            activeDialog = null
        }
        onConfirmClicked?.invoke()
    }
}
