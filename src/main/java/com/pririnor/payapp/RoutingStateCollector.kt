package com.pririnor.payapp

import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import app.analytics2.Analytics
import logging.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class RoutingStateCollector(
    private val activity: MainActivity
) : FlowCollector<SceneRouter.RouteEvent> {

    override suspend fun emit(routingState: SceneRouter.RouteEvent) {
        Logger.d("MainActivity - routeTo = $routingState")
        when (routingState) {
            is SceneRouter.RouteEvent.RouteIdle -> {
                // Do nothing
            }

            is SceneRouter.RouteEvent.RouteLaunch -> {
                activity.showPhonePermissionRationale()
            }

            is SceneRouter.RouteEvent.RouteSplash -> {
                activity.showSystemNotice()
            }

            is SceneRouter.RouteEvent.RouteLogin -> {
                activity.removeMainFragment()
                activity.handleLoginRestart()
                Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_NALOGIN_VIEW)
                activity.isManualLogin = true
            }

            is SceneRouter.RouteEvent.RouteTo -> {
                // Replacement is forced only when a cached version exists and differs, e.g. cached
                // 3 and new 4 gives true. With no cache it is false.
                activity.isForceReplaceFragment = activity.cachedInteger?.let { it != routingState.versionNumber } ?: false
                // Activation stays pending unless the UI was restored with the same version; a
                // restore with no cached version is pending too.
                activity.isAppActivationPending = if (routingState.isUiRestoredState) {
                    activity.cachedInteger?.let { it != routingState.versionNumber } ?: true
                } else true
                // Stored last because both checks above must compare against the previous value.
                activity.cachedInteger = routingState.versionNumber
            }
        }
    }
}
