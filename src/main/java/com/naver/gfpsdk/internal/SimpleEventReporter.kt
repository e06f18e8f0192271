/*
 * Fires HTTP GET tracking requests for event trackers: each tracker passes a one-time check, is
 * marked fired, and then its uri is sent through a network request run as a deferred task.
 */
package com.naver.gfpsdk.internal

import android.net.Uri
import ad.request.AdRequestFactory
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import naver.ads.nelo.NeloLogger

object SimpleEventReporter {
    @JvmStatic
    fun reportTrackers(trackers: List<EventTracker>) {
        trackers.forEach { reportTracker(it) }
    }

    @JvmStatic
    fun reportTracker(tracker: EventTracker) {
        // One-time trackers that already fired are skipped; trackers that are not one-time are
        // sent again on every call.
        if (tracker.oneTime && tracker.fired) {
            return
        }

        // The tracker is marked before sending, so the flag is set even if building or running the
        // request later fails.
        tracker.markFired()
        sendTrackingRequest(tracker.uri)
    }

    /**
     * Sends a GET request to [uri] in the background. Failures while building the request are ignored.
     */
    @JvmStatic
    fun sendTrackingRequest(uri: String) {
        runCatching {
            val request = HttpRequestProperties.Builder()
                .uri(Uri.parse(uri))
                .method(HttpMethod.GET)
                .header("User-Agent" to NeloLogger.getVersion())
                .build()
            AdRequestFactory.createNetworkRequest(request)
        }.getOrNull()?.let { caller ->
            DeferredTask.call { caller.execute() }
        }
    }
}
