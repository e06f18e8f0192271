package com.navercorp.nid.login.simple

import app.login.legacy.LegacyLoginBroadcaster

/**
 * Creates a [LegacyLoginBroadcaster] bound to the given activity.
 */
class ViewModelFactoryLambda(
    private val activity: NidSimpleIdAddActivity,
) : () -> LegacyLoginBroadcaster {
    /**
     * Builds a new broadcaster on every call; nothing is cached here.
     */
    override fun invoke(): LegacyLoginBroadcaster = LegacyLoginBroadcaster(activity)
}
