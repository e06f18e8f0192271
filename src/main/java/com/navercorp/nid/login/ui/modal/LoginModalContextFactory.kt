/*
 * Creates a new LegacyLoginBroadcaster from the modal's context on each call, where the activity
 * factory passes the activity itself.
 */
package com.navercorp.nid.login.ui.modal

import app.login.legacy.LegacyLoginBroadcaster

internal class LoginModalContextFactory(
    private val loginModalView: DorvoTecModalView
) : () -> LegacyLoginBroadcaster {

    override fun invoke(): LegacyLoginBroadcaster {
        return LegacyLoginBroadcaster(loginModalView.requireContext())
    }
}
