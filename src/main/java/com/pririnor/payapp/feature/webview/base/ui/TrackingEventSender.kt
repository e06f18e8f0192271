package com.pririnor.payapp.feature.webview.base.ui

import app.analytics2.Analytics
import com.pririnor.payapp.common.analytics.AnalyticsEvent
import com.pririnor.payapp.core.extension.json
import logging.Logger

/**
 * Passes a tracking event sent by the page (an AnalyticsEvent as JSON) on to Analytics.
 */
internal object TrackingEventSender {
    fun send(data: String?) {
        runCatching {
            data ?: throw NullPointerException()
            json.decodeFromString<AnalyticsEvent>(data)
        }.onSuccess { event ->
            Analytics.sendEvent(event)
        }.onFailure {
            Logger.d("Failed to sendTrackingEvent($data): $it")
        }
    }
}
