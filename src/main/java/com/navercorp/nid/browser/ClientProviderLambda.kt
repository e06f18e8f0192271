/*
 * Creates a new LegacyLoginBroadcaster for the activity on every call, returned as Any.
 */
package com.navercorp.nid.browser

import app.login.legacy.LegacyLoginBroadcaster

internal class ClientProviderLambda(
    private val activity: NidWebBrowserActivity,
) : () -> Any {
    override fun invoke(): Any =
        LegacyLoginBroadcaster(activity)
}
