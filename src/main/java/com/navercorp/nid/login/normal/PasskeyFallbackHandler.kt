/*
 * When passkeys are available, launches the passkey bridge without a confirm step, resetting the
 * login-completed state first. Otherwise a LoginGlobals handler takes the activity if one exists
 * and is enabled. A null or disabled handler finishes the activity.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity
import app.dorvotec.glue.LoginGlobals

internal class PasskeyFallbackHandler(
    private val activity: DorvoTecActivity,
) : (Boolean) -> Unit {

    override fun invoke(available: Boolean) {
        if (available) {
            val bridgeIntent = PasskeyBridgeActivity.createIntent(activity, false)
            activity.viewModel.resetLoginCompleted()
            activity.passkeyBridgeLauncher.launch(bridgeIntent)
            return
        }

        val handler = LoginGlobals.handler
        if (handler?.isEnabled() == true) {
            handler.handle(activity)
        } else {
            activity.finish()
        }
    }
}
