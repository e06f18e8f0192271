/*
 * Builds a new LegacyLoginBroadcaster from the modal activity each time it is invoked.
 */
package com.navercorp.nid.login.ui.activity

import app.login.legacy.LegacyLoginBroadcaster

internal class ModalActivityViewModelFactory(
    private val activity: NidModalViewActivity
) : () -> LegacyLoginBroadcaster {

    override fun invoke(): LegacyLoginBroadcaster {
        return LegacyLoginBroadcaster(activity)
    }
}
