/*
 * When passkeys are available, launches PasskeyBridgeActivity with the given showConfirm flag,
 * clearing the view model's login-completed state before the launch; false does nothing.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

internal class PasskeyBridgeStarter(
    private val activity: DorvoTecActivity,
    private val showConfirm: Boolean,
) : (Boolean) -> Unit {

    override fun invoke(available: Boolean) {
        if (available) {
            val bridgeIntent = PasskeyBridgeActivity.createIntent(activity, showConfirm)
            activity.viewModel.resetLoginCompleted()
            activity.passkeyBridgeLauncher.launch(bridgeIntent)
        }
    }
}
