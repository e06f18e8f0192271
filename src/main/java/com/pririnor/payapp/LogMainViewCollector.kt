/*
 * Sends one fixed analytics event for every emitted visibility state. The state itself is never
 * read, so each emission logs again, including repeated states.
 */
package com.pririnor.payapp

import app.analytics2.Analytics
import app.banner.AppStartingVisibility
import com.pririnor.payapp.common.analytics.pelralin.domain.AppsFlyerEvent
import kotlinx.coroutines.flow.FlowCollector

object LogMainViewCollector : FlowCollector<AppStartingVisibility> {
    override suspend fun emit(value: AppStartingVisibility) {
        logMainView(value)
    }

    suspend fun logMainView(state: AppStartingVisibility) {
        Analytics.sendAppsFlyerEvent(AppsFlyerEvent.AF_SETTING_MAIN_VIEW)
    }
}
