package com.pririnor.payapp.common.app.notification.dashboard.ui

import app.apiroute.config.RuntimeScopeMarker
import apiroute2.ApiRouterFacade
import javax.inject.Inject

class NotificationUrlBuilder @Inject constructor(
    @RuntimeScopeMarker private val appBaseApiRouterAccessor: ApiRouterFacade
) {
    /**
     * Both keys are handed to the router to pick the base; path defaults to empty.
     */
    private fun buildUrl(path: String = ""): String {
        return appBaseApiRouterAccessor.buildResourceUrl(
            "common-app-base-url",
            "new-mobile-page-url",
            path
        )
    }

    fun notificationPageUrl(): String {
        return buildUrl(path = "member/payapp/notification/")
    }
}
