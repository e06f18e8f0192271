/*
 * Process-wide mutable slot for an AnalyticsTracker, null until assigned.
 */
package com.naver.android.techfinlib.common

import app.bridge.AnalyticsTracker

object AnalyticsTrackerHolder {
    var value: AnalyticsTracker? = null
}
