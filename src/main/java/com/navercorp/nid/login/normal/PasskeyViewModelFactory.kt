/*
 * Factory lambda that builds a new LegacyLoginBroadcaster bound to the activity on each call.
 */
package com.navercorp.nid.login.normal

import app.login.legacy.LegacyLoginBroadcaster

internal class PasskeyViewModelFactory(
    private val activity: DorvoTecActivity,
) : () -> LegacyLoginBroadcaster {
    override fun invoke(): LegacyLoginBroadcaster = LegacyLoginBroadcaster(activity)
}
