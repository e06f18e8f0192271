/*
 * Sends a lifecycle heartbeat log straight over HTTP, without the delivery queues. startHeartbeat
 * either sends one heartbeat on a new thread in single-heartbeat mode or starts a Timer that calls
 * sendHeartbeat once per interval, and stopHeartbeat cancels that timer. Each heartbeat refreshes
 * the session, builds an NLog, saves it as the previous session info, and posts it only if the
 * network is up. Failures are logged and not retried.
 */
package com.navercorp.ntracker.ntrackersdk.system

import android.content.Context
import android.text.TextUtils
import com.navercorp.ntracker.ntrackersdk.PelraLinContext
import com.navercorp.ntracker.ntrackersdk.PelraLinLoggingOption
import com.navercorp.ntracker.ntrackersdk.log.NLog
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo
import net.jalvovia.HttpRequest
import net.jalvovia.HttpTransport
import app.tracker.lifecycle.LifecycleEvent
import org.json.JSONObject
import app.tracker.Logger2
import app.tracker.NetworkType2
import app.tracker.SharedPreferenceManager
import java.util.Timer
import java.util.TimerTask

class Heartbeat(
    private val context: Context?,
    private val urlHost: String?,
    private val urlPath: String?,
    private val networkClient: HttpTransport?
) {
    companion object {
        private val tag = Heartbeat::class.java.simpleName
    }
    /**
     * 1 * 60 * 1000 = 60000 ms, the timer period.
     */
    private val intervalMillis = 1 * 60 * 1000L
    private var timer: Timer? = null
    /**
     * Only the first heartbeat after construction carries the app version; later ones pass null.
     */
    private var initialSent = false

    private val trackerContext = PelraLinContext.getInstance()

    fun sendHeartbeat() {
        trackerContext.refreshSession()

        val attrs = if (!initialSent) {
            initialSent = true
            LifecycleEvent.Heartbeat(trackerContext.deviceInfo.environmentInfo.appVersion).toMap()
        } else {
            LifecycleEvent.Heartbeat(null).toMap()
        }
        val logEvent = NLog(NLog.LogType.LIFECYCLE,
            trackerContext,
            attrs,
            null,
            doEnrich = true,
            isPreviousSession = true)
        // A null JSON result becomes an empty object instead of aborting the heartbeat.
        val jsonData =  logEvent.toJson() ?: JSONObject()

        // 전송되기 직전의 로그 ID, 시간을 저장합니다.
        val previousSession = PreviousSessionInfo(
            sessionId = trackerContext.getSessionId(),
            lastLogId = logEvent.getLogId(),
            at = trackerContext.getLastEventTime(),
            type = PreviousSessionInfo.SessionInfoType.HEARTBEAT
        )
        // Saved before the network check, so the session ID and log ID of the latest heartbeat are
        // stored even when the send is skipped.
        SharedPreferenceManager.setPreviousSessionInfo(previousSession)

        if (!NetworkType2.isNetworkAvailable(context)) {
            Logger2.logDebug(tag, "Network is not available. Skip heartbeat.")
            return
        }

        val requestData = HttpRequest.toEventContent(jsonData)
        Logger2.logDebug(tag, "send heartbeat request: $requestData")
        // Heartbeats use the EVENT queue's header fields, the same type EventDelivery uses for
        // lifecycle logs.
        val headerFields = trackerContext.getHeaderFields(DeliveryQueue.QueueType.EVENT).toMap()
        postHeartbeat(headerFields, requestData)
    }

    /**
     * heartbeatData 를 전송합니다.
     *
     * @param headerFields [Map] key-value 헤더 정보
     * @param content [String] 전송할 문자열
     */
    fun postHeartbeat(headerFields: Map<String, String>?, content: String?) {
        if (TextUtils.isEmpty(content)) {
            Logger2.logError(tag, "heartbeat send failed : no data")
            return
        }

        // Unlike EventDelivery.performRequest, the body is not compressed and the path is always
        // urlPath.
        val request = HttpRequest(urlHost, urlPath, headerFields.orEmpty().toMutableMap(), content)
        Logger2.logDebug(tag, "url -> " + request.url)

        // A null transport and a null response both end in the generic failure log, and the
        // heartbeat is dropped.
        val networkResponse = networkClient?.send(request)
        if (networkResponse != null && networkResponse.isSuccessful) {
            Logger2.logDebug(tag, "heartbeat send success!")
            return
        }

        if (networkResponse != null) {
            Logger2.logError(tag, "heartbeat send failed : " + networkResponse.errorMessage)
        } else {
            Logger2.logError(tag, "heartbeat send failed")
        }
    }

    fun startHeartbeat() {
        // Send a single heartbeat in background
        if (trackerContext.isSingleHeartbeatMode()) {
            // In single-heartbeat mode only one heartbeat is sent and no timer is created, which
            // is why stopHeartbeat returns early in this mode.
            Thread { sendHeartbeat() }.start()
            return
        }

        // Skip heartbeat when DISABLE_APP_LIFECYCLE is set
        if (trackerContext.getLoggingOptions().contains(PelraLinLoggingOption.DISABLE_APP_LIFECYCLE)) {
            Logger2.logDebug(tag, "heartbeat collect disabled.")
            return
        }

        Logger2.logDebug(tag, "start heartbeat")
        timer = Timer()
        // The first heartbeat fires 100 ms after start, then every intervalMillis on the Timer's
        // single background thread.
        timer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    sendHeartbeat()
                }
            }, 100, intervalMillis
        )
    }

    fun stopHeartbeat() {
        // Mirrors startHeartbeat: single-heartbeat mode never created a timer.
        if (trackerContext.isSingleHeartbeatMode()) {
            return
        }

        Logger2.logDebug(tag, "stop heartbeat")
        // Cancelling stops future runs; a heartbeat that is already running still finishes.
        timer?.cancel()
        timer = null
    }
}
