/*
 * Sends ad-event tracking pings as HTTP GET requests and reports each outcome to an optional
 * listener. Each send* method turns its query object into a map and calls dispatchEvent, which
 * pulls the trackers registered for that event type from two containers: the first set gets the
 * query map, the second is sent with no queries. Every tracker passes through
 * sendTrackerWithQueries, which skips one-time trackers already fired and marks the rest fired
 * before sendRequest builds the request. Requests are enqueued with a ResponseCallback that logs
 * the result and forwards the uri to the listener.
 */
package com.naver.gfpsdk.internal

import annotation.Mockable
import android.net.Uri
import androidx.annotation.RestrictTo
import app.device.Preconditions
import com.naver.ads.NasLogger
import com.naver.ads.network.raw.RawResponse
import com.naver.ads.network.Caller
import com.naver.ads.network.NetworkResponse
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import naver.ads.nelo.NeloLogger
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.ACK_IMPRESSION
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.ATTACHED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.BOUNCE
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.CLICKED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.CLOSED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.COMPLETED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.LAZY_RENDER_MEDIA_FAILED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.LOAD_ERROR
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.MUTED
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.RENDERED_IMPRESSION
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.START_ERROR
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.VIEWABLE_IMPRESSION
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.V_IMP_100
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.V_IMP_100P
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType.V_IMP_1PX
import ad.request.AdRequestFactory

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class EventReporter(
    private val gfpEventTrackerContainer: EventTrackerContainer,
    private val providerEventTrackerContainer: EventTrackerContainer,
    private val eventLogListener: EventLogListener?,
) {

    /**
     * Builds a GET request from uri plus optional extra path and query parameters and enqueues it;
     * the default empty pathSegment and null queries add nothing, so sendRequest(uri) requests the
     * uri as given.
     */
    @JvmOverloads
    fun sendRequest(uri: String, pathSegment: String? = "", queries: Map<String, Any?>? = null) {
        // A blank or whitespace-only uri sends nothing and only logs a warning, so callers need
        // not pre-check tracker uris.
        uri.takeIf { it.isNotBlank() }?.let { unwrap ->
            val builder: HttpUrlBuilder = HttpUrlBuilder.parse(unwrap)
            // Null or blank segments and null or empty maps are skipped, leaving the parsed uri
            // unchanged.
            pathSegment?.takeIf { it.isNotBlank() }?.let { builder.addPathSegments(it) }
            queries?.takeIf { it.isNotEmpty() }?.let { builder.addQueryParameters(it) }
            // The User-Agent header carries NeloLogger.getVersion(); the outcome goes to a new
            // ResponseCallback rather than being returned.
            AdRequestFactory.createNetworkRequestWithTags(
                HttpRequestProperties.Builder()
                    .setUri(Preconditions.checkNotNull(builder.toUri()))
                    .setMethod(HttpMethod.GET)
                    .addHeader(
                        "User-Agent" to NeloLogger.getVersion()
                    )
                    .build()
            ).enqueue(ResponseCallback())
        } ?: run {
            NasLogger.warn(LOG_TAG, "Uri is blank.")
        }
    }

    /**
     * Every send* method has the same shape: convert the queries with toMap and dispatch under one
     * fixed EventTrackingType.
     */
    @Suppress("unused")
    fun sendAckImpression(queries: EventReporterQueries) {
        dispatchEvent(ACK_IMPRESSION, queries.toMap())
    }

    @Suppress("unused")
    fun sendAttached(queries: EventReporterQueries) {
        dispatchEvent(ATTACHED, queries.toMap())
    }

    fun sendBounce(queries: EventReporterQueries) {
        dispatchEvent(BOUNCE, queries.toMap())
    }

    fun sendClicked(queries: EventReporterQueries) {
        dispatchEvent(CLICKED, queries.toMap())
    }

    fun sendClosed(queries: EventReporterQueries) {
        dispatchEvent(CLOSED, queries.toMap())
    }

    fun sendCompleted(queries: EventReporterQueries) {
        dispatchEvent(COMPLETED, queries.toMap())
    }

    fun sendLazyRenderMediaFailed(queries: EventReporterQueries) {
        dispatchEvent(LAZY_RENDER_MEDIA_FAILED, queries.toMap())
    }

    fun sendLoadError(queries: EventReporterQueries) {
        dispatchEvent(LOAD_ERROR, queries.toMap())
    }

    fun sendMuted(queries: EventReporterQueries) {
        dispatchEvent(MUTED, queries.toMap())
    }

    fun sendRenderedImpression(queries: EventReporterQueries) {
        dispatchEvent(RENDERED_IMPRESSION, queries.toMap())
    }

    @Suppress("unused")
    fun sendStartError(queries: EventReporterQueries) {
        dispatchEvent(START_ERROR, queries.toMap())
    }

    fun sendVImp100(queries: EventReporterQueries) {
        dispatchEvent(V_IMP_100, queries.toMap())
    }

    fun sendVImp100p(queries: EventReporterQueries) {
        dispatchEvent(V_IMP_100P, queries.toMap())
    }

    fun sendVImp1px(queries: EventReporterQueries) {
        dispatchEvent(V_IMP_1PX, queries.toMap())
    }

    @Suppress("unused")
    fun sendViewableImpression(queries: EventReporterQueries) {
        dispatchEvent(VIEWABLE_IMPRESSION, queries.toMap())
    }

    @Mockable
    fun getGfpTrackers(type: EventTrackingType): List<EventTracker> {
        // toList copies the container's trackers into a new list, so callers iterate a snapshot
        // rather than the container itself.
        return gfpEventTrackerContainer.getOrEmpty(type).toList()
    }

    @Mockable
    fun getProviderTrackers(type: EventTrackingType): List<EventTracker> {
        return providerEventTrackerContainer.getOrEmpty(type).toList()
    }

    /**
     * Trackers from the first container fire first with the caller's queries, then those from the
     * second fire without them; an event type with no registered trackers sends nothing.
     */
    private fun dispatchEvent(eventType: EventTrackingType, queries: Map<String, Any?>?) {
        val gfpTrackers = getGfpTrackers(eventType)
        sendTrackersWithQueries(gfpTrackers, queries)

        val providerTrackers = getProviderTrackers(eventType)
        // These trackers get the default null queries, so their uris are requested with only their
        // own path segment added.
        sendTrackersWithQueries(providerTrackers)
    }

    /**
     * A null tracker is ignored. When oneTime and fired are both true, takeUnless yields null and
     * the return exits; otherwise markFired runs before the request is sent, so a request that
     * later fails still counts as fired.
     */
    @JvmOverloads
    fun sendTrackerWithQueries(tracker: EventTracker?, queries: Map<String, Any?>? = null) {
        tracker?.run {
            (takeUnless { oneTime && fired } ?: return)
                .markFired()
            // The tracker's postfix path is appended to its uri as a path segment.
            sendRequest(uri, postfixPath, queries)
        }
    }

    @JvmOverloads
    fun sendTrackersWithQueries(
        trackers: List<EventTracker>?,
        queries: Map<String, Any?>? = null
    ) {
        // A null list is a no-op; each tracker is checked on its own, so one already-fired
        // one-time tracker does not stop the others.
        trackers?.forEach { tracker ->
            sendTrackerWithQueries(tracker, queries)
        }
    }

    @Mockable
    private inner class ResponseCallback : Caller.Callback<RawResponse> {
        override fun onResponse(call: Caller<RawResponse>, response: NetworkResponse<RawResponse>) {
            // If the request result is not available, the uri logged and passed to the listener is
            // null.
            val httpRequest = call.request.result as HttpRequest?
            val unwrap = httpRequest?.properties?.uri
            NasLogger.debug(LOG_TAG, "Success, Uri=$unwrap")
            eventLogListener?.onSuccess(unwrap?.toString())
        }

        override fun onFailure(call: Caller<RawResponse>, cause: Exception) {
            val request = call.request
            val httpRequest = request.result as HttpRequest?
            val unwrap: Uri? = httpRequest?.properties?.uri
            NasLogger.warn(LOG_TAG, "Failure, Uri=$unwrap, errorMessage=${cause.message}")
            // When the exception has no message, the listener gets the fixed fallback text instead
            // of null.
            eventLogListener?.onFailure(unwrap?.toString(), cause.message ?: "Failed to send event log.")
        }
    }

    /**
     * Optional sink for delivery results; both callbacks receive the request uri as a string, or
     * null when it cannot be recovered from the call.
     */
    interface EventLogListener {
        fun onSuccess(uri: String?)
        fun onFailure(uri: String?, errorMessage: String?)
    }

    companion object {

        /**
         * Tag for every log line from this class, taken from the simple class name.
         */
        private val LOG_TAG = EventReporter::class.java.simpleName
    }
}
