/*
 * Drives MainActivity from scene-router states: it shows the permission rationale or maintenance
 * notice, handles logout, and tracks content versions. For Content, it compares the incoming
 * version with cachedInteger to set the fragment-replacement and activation flags, then caches the
 * new version.
 */
package com.pririnor.payapp

import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import app.analytics2.Analytics
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class RoutingStateCollector(
    private val activity: MainActivity
) : FlowCollector<SceneRouter.SceneState> {

    override suspend fun emit(routingState: SceneRouter.SceneState) {
        Logger.d("MainActivity - routeTo = $routingState")
        when (routingState) {
            is SceneRouter.SceneState.Initial -> {
                // Do nothing
            }

            is SceneRouter.SceneState.PermissionRationale -> {
                activity.showPhonePermissionRationale()
            }

            is SceneRouter.SceneState.Maintenance -> {
                activity.showSystemNotice()
            }

            is SceneRouter.SceneState.LoggedOut -> {
                // Logout removes the main fragment before restarting login, records the analytics
                // view, and marks the next login as manual.
                activity.removeMainFragment()
                activity.restartLoginFlow()
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_NALOGIN_VIEW)
                activity.manualLogin = true
            }

            is SceneRouter.SceneState.Content -> {
                // Replacement is needed only when a version was cached and differs from the new
                // one; for example, cached 3 with incoming 4 gives true, and no cache gives false.
                activity.forceReplaceFragment = activity.cachedInteger?.let { it != routingState.version } ?: false
                // Activation stays pending unless the UI was restored with an unchanged version; a
                // restore with nothing cached still gives true.
                activity.appActivationPending = if (routingState.isUiRestored) {
                    activity.cachedInteger?.let { it != routingState.version } ?: true
                } else true
                // The cache is updated only after both comparisons, because they must read the old
                // value.
                activity.cachedInteger = routingState.version
            }
        }
    }
}
