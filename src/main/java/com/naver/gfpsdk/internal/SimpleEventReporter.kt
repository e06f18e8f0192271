package com.naver.gfpsdk.internal

import android.net.Uri
import caller.CallerFactory
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import useragent.UserAgentProvider

object SimpleEventReporter {
    @JvmStatic
    fun reportTrackers(trackers: List<EventTracker>) {
        trackers.forEach { reportTracker(it) }
    }

    @JvmStatic
    fun reportTracker(tracker: EventTracker) {
        // A one-time tracker that already fired is skipped; repeatable trackers are sent on every
        // call.
        if (tracker.oneTime && tracker.fired) {
            return
        }

        // Marked before the request is built, so a one-time tracker whose request fails to build
        // still counts as fired.
        tracker.markFired()
        sendTrackingRequest(tracker.uri)
    }

    /**
     * Sends a GET request to [uri] in the background. Failures while building the request are ignored.
     */
    @JvmStatic
    fun sendTrackingRequest(uri: String) {
        runCatching {
            val request = HttpRequest.Builder()
                .uri(Uri.parse(uri))
                .method(HttpMethod.GET)
                .header("User-Agent" to UserAgentProvider.getUserAgent())
                .build()
            // Only execution is deferred; the request is built on the calling thread.
            CallerFactory.create(request)
        }.getOrNull()?.let { caller ->
            DeferredTask.submit { caller.execute() }
        }
    }
}
