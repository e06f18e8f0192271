/*
 * Decides what follows the passkey eligibility result after a login. When passkeys are available,
 * it only marks eligibility checked if a logged-in web view is showing, and otherwise launches the
 * bridge. When they are not, it finishes the activity for no-cookie logins, else defers to an
 * enabled global handler, else finishes.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import app.dorvotec.glue.LoginGlobals

internal class PasskeyResultHandler(
    private val activity: DorvoTecActivity,
) : (Boolean) -> Unit {

    override fun invoke(available: Boolean) {
        if (available) {
            if (activity.viewModel.isWebViewVisibleAndLoggedIn) {
                activity.passkeyViewModel.markEligibilityChecked()
                return
            }
            val bridgeIntent = PasskeyBridgeActivity.createIntent(activity, false)
            activity.viewModel.resetLoginCompleted()
            activity.passkeyBridgeLauncher.launch(bridgeIntent)
            return
        }

        if (LoginType.GET_TOKEN_NOCOOKIE == activity.viewModel.loginType) {
            activity.finish()
            return
        }

        val handler = LoginGlobals.handler
        if (handler?.isEnabled() == true) {
            handler.handle(activity)
            return
        }

        activity.finish()
    }
}
