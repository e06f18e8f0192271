/*
 * When told a token has expired, it closes the simple-login modal and hands its id, message and
 * auth-only flag to the activity view model; false does nothing.
 */
package com.navercorp.nid.login.ui.modal

internal class ExpiredTokenHandler(private val simpleView: NidSimpleLoginModalView) : (Boolean) -> Unit {
    override fun invoke(isExpired: Boolean) {
        if (isExpired) {
            simpleView.dismissAllowingStateLoss()
            simpleView.getActivityViewModel().onExpiredToken(
                id = simpleView.getViewModel().id,
                message = simpleView.getViewModel().message,
                isAuthOnly = simpleView.getViewModel().isAuthOnly,
            )
        }
    }
}
