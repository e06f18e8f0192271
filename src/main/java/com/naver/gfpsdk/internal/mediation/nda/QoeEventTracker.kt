/*
 * Sends periodic QoE log events for an ad video as JSON POST requests, timed by a queue of second
 * intervals from the tracking info. Playback callers push the ad position through
 * updateCurrentAdPosition, and seek, pause and complete events go through handleSeekTo,
 * trackingPauseEvent and trackingCompleteEvent. The updatePolicyAndSendEvent runnable runs on a
 * background HandlerThread that startTracking creates, and it keeps re-posting itself. Counters
 * and positions are atomics, and the policy queue is locked on itself, because the handler thread
 * and the playback callers both touch them. The background callback stops the timer when the app
 * goes to the background and restarts it on return, and destroy ends everything.
 */
package com.naver.gfpsdk.internal.mediation.nda

import androidx.annotation.VisibleForTesting
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Base64
import com.naver.ads.NasLogger
import org.apache.commons.collections4.queue.CircularFifoQueue
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.ads.visibility.BackgroundMonitor
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.mediation.QoeTrackingInfo
import nas.consent.PreferenceItem
import app.device.Preconditions
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import ads.video.VideoProgressUpdate
import ad.request.AdRequestFactory
import naver.ads.nelo.NeloLogger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class QoeEventTracker(
    @get:VisibleForTesting internal val qoeTrackingInfo: QoeTrackingInfo,
    private val duration: Long
) {

    /**
     * Null until startTracking creates the HandlerThread, and null again after destroy. While it
     * is null, runUpdatePolicyAndSendEvent and sendQoeEvent post nothing.
     */
    @VisibleForTesting
    internal var handler: Handler? = null

    /**
     * Numbers events from 0 and is taken with getAndIncrement on each send. handleSeekTo resets it
     * to 0.
     */
    private var logSeq = AtomicInteger(0)

    /**
     * Fixed when the tracker is built, and sent both as the log start time and as the transaction
     * id generation time.
     */
    private val logStartTimeMillis = System.currentTimeMillis()

    /**
     * [handleSeekTo], [sendQoeEvent]에서 설정
     */
    @VisibleForTesting
    internal var lastLogStartMediaTimeMillis = AtomicLong(0L)

    /**
     * [handleSeekTo], [updatePolicyAndSendEvent]에서 설정
     */
    @VisibleForTesting
    internal var lastTimeDiffFromPolicy = AtomicInteger(0)

    /**
     * The ad playback position in milliseconds, not wall-clock time. The runnable and the send
     * methods read it as the end of the media range.
     */
    @VisibleForTesting
    internal var currentAdPosition = AtomicLong(0L)

    /**
     * Set by trackingPauseEvent and cleared by startTracking. While it is set, the runnable still
     * polls the policy and reschedules, but it sends nothing.
     */
    @VisibleForTesting
    internal var isPaused = AtomicBoolean(false)

    /**
     * Holds the last background state seen, so the callback acts only when the state actually
     * changes.
     */
    private val lastBackgroundCheck: AtomicBoolean = AtomicBoolean(BackgroundMonitor.isBackground())

    /**
     * A new id is made on each seek back to the start, so events after such a seek belong to a new
     * transaction.
     */
    private var tid = getTransactionId()

    /**
     * getAndSet returns the previous state, so repeated reports of the same state are ignored.
     */
    private val backgroundCallback = BackgroundMonitor.BackgroundCallback { isBackground ->
        if (lastBackgroundCheck.getAndSet(isBackground) != isBackground) {
            if (isBackground) {
                stopUpdatePolicyAndSendEvent()
            } else {
                runUpdatePolicyAndSendEvent()
            }
        }
    }

    /**
     * QoE tracking 시간 정책 큐. 재생 중 타임아웃이 발생하면 해당 정책의 값을 뻬서 시간을 계산함.
     * 큐가 비어있으면 이벤트를 날리지 않고 tracker는 종료됨.
     */
    @VisibleForTesting
    internal val trackingPolicy: CircularFifoQueue<Int>? = qoeTrackingInfo.timeTable.takeIf {
        it.isNotEmpty()
    }?.let {
        // The collection constructor sizes the queue to the table. Adding one full table later
        // therefore evicts every old element and leaves exactly the table.
        CircularFifoQueue<Int>(it)
    }

    init {
        NasLogger.info(LOG_TAG, "created")
    }

    @VisibleForTesting
    internal val updatePolicyAndSendEvent = Runnable {
        // Computed before polling, so it uses the interval that scheduled this run. Example: with
        // an interval of 5 and a last start of 0, the expected time is 5000 ms.
        val expectedNextEventTime = lastTimeDiffFromPolicy.get() * ONE_SEC + lastLogStartMediaTimeMillis.get()

        // 정책에서 다음 이벤트 전송시간 빼기
        if (!trackingPolicy.isNullOrEmpty()) {
            // When the queue is drained, no poll happens, the last interval stays, and the
            // runnable keeps rescheduling with it.
            synchronized(trackingPolicy) { trackingPolicy.poll() }?.let {
                lastTimeDiffFromPolicy.set(it)
            }
        }

        // Allows 50 ms of slack. Example: a position of 4980 + 50 = 5030 is past 5000, so an event
        // is sent. On the very first run the expected time is 0 and 0 + 50 > 0, so an event is
        // sent at once.
        if (isPaused.get().not() && currentAdPosition.get() + PROGRESS_DELTA_MILLIS > expectedNextEventTime) {
            sendQoeEvent(
                currentAdPosition.get(),
                logSeq.getAndIncrement(),
                lastLogStartMediaTimeMillis.get(),
                duration
            )
        }

        // Reschedules using the interval just polled. Example: for a table of [5, 10], the first
        // run is posted with 0 delay, the next after 5 s, then after 10 s.
        runUpdatePolicyAndSendEvent()
    }

    /**
     * Safe to call more than once, because every step checks for null or just removes callbacks.
     */
    fun destroy() {
        NasLogger.info(LOG_TAG, "destroy")
        handler?.removeCallbacks(updatePolicyAndSendEvent)
        // quitSafely still runs messages already due, such as a posted send, but drops later
        // delayed runs.
        handler?.looper?.quitSafely()
        BackgroundMonitor.unregisterBackgroundCallback(backgroundCallback)
        handler = null
    }

    /**
     * currentTimeMillis here is the media end position, not wall-clock time. The transfer time and
     * log end time come from the system clock instead.
     */
    @VisibleForTesting
    @Throws(JSONException::class)
    internal fun getBodyString(
        currentTimeMillis: Long, logSeq: Int, lastLogStartMediaTimeMillis: Long, durationMillis: Long
    ): String = JSONObject().apply {
        // 전송 시간
        put(KEY_LOG_TRANSFER_TIME, System.currentTimeMillis())
        // 로그 버전
        put(KEY_LOG_VERSION, LOG_VERSION)
        // 로그 SDK 버전
        put(KEY_LOG_SDK_VERSION, InternalGfpSdk.sdkProperties.sdkVersion)
        // 로그 데이터 array
        put(KEY_LOG_DATA, JSONArray().apply {
            put(JSONObject().apply {
                // 로그 정보
                put(KEY_LOG_INFO, JSONObject().apply {
                    put(KEY_LOG_ORDER, logSeq)
                    put(KEY_LOG_START_TIME, logStartTimeMillis)
                    put(KEY_LOG_END_TIME, System.currentTimeMillis())
                    // The media log order repeats the same sequence number as the log order.
                    put(KEY_MEDIA_LOG_ORDER, logSeq)
                    put(KEY_MEDIA_START_TIME, lastLogStartMediaTimeMillis)
                    // Together with the media start, this gives the media range covered since the
                    // previous event.
                    put(KEY_MEDIA_END_TIME, currentTimeMillis)
                })
                // 트랜젝션 정보
                put(KEY_TRANSACTION_INFO, JSONObject().apply {
                    put(KEY_TRANSACTION_ID, tid)
                    put(KEY_SERVICE_ID, qoeTrackingInfo.serviceId)
                    put(KEY_OWNER_SERVICE_ID, qoeTrackingInfo.ownerServiceId)
                    put(KEY_TRANSACTION_ID_GEN_TIME, logStartTimeMillis)
                })
                // 미디어 정보
                put(KEY_MEDIA_INFO, JSONObject().apply {
                    put(KEY_MEDIA_TYPE, MEDIA_TYPE)
                    put(KEY_ADVERTISER_TYPE, AD_TYPE)
                    put(KEY_MEDIA_LENGTH, durationMillis)
                    put(KEY_MEDIA_ID, qoeTrackingInfo.creativeId)
                    put(KEY_MEDIA_LIVE, false)
                })
                // 플레이어 정보
                put(KEY_PLAYER_INFO, JSONObject().apply {
                    put(KEY_PLAYER_TYPE, PLAYER_TYPE)
                    put(KEY_PLAYER_VERSION, InternalGfpSdk.sdkProperties.sdkVersion)
                    // Uses the stored preference id, and falls back to the per-process TEMP_UUID
                    // if reading it throws.
                    put(
                        KEY_PLAYER_ID,
                        runCatching { INTERNAL_UUID.value }.getOrElse { TEMP_UUID }
                    )
                })
                // 클라이언트 정보
                put(KEY_CLIENT_INFO, JSONObject().apply {
                    put(KEY_CLIENT_ID, qoeTrackingInfo.clientId)
                    put(KEY_USER_AGENT, NeloLogger.getVersion())
                    put(KEY_APP_ID, qoeTrackingInfo.appId)
                    put(KEY_APP_VERSION, NeloLogger.sessionInfo.version)
                    put(KEY_VIEWER_INFO, qoeTrackingInfo.viewerInfo)
                })
            })
        })
    }.toString()

    /**
     * Prefers a non-blank cookie string from the tracking info. Otherwise it builds "NNB=value"
     * from the SDK user cookies, or returns null so no Cookie header is set.
     */
    @VisibleForTesting
    internal fun getCookieString() = qoeTrackingInfo.cookieString.takeIf {
        it.isBlank().not()
    } ?: InternalGfpSdk.userProperties.cookies[NNB_KEY]?.let { "$NNB_KEY=$it" }

    @VisibleForTesting
    internal fun getTransactionId(): String {
        val temp = ByteArray(16)
        SecureRandom().nextBytes(temp)

        // 16 random bytes give 22 URL-safe Base64 characters, with no padding or line breaks.
        return Base64.encodeToString(temp, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    /**
     * 시간 이동이 발생하면 새로운 트랜젝션 시작
     */
    fun handleSeekTo(positionMillis: Long) {
        // 맨 처음으로 seek했을 때만 트랜잭션을 초기화
        if (positionMillis < PROGRESS_DELTA_MILLIS) {
            // A seek near the start resets the sequence, the id and the media start. An interval
            // of 0 makes the next run's expected time 0, so that run sends right away.
            logSeq.set(0)
            currentAdPosition.set(positionMillis)
            tid = getTransactionId()
            lastLogStartMediaTimeMillis.set(0L)
            lastTimeDiffFromPolicy.set(0)

            // Refills the queue from the original table under the same lock the runnable uses.
            qoeTrackingInfo.timeTable.takeIf { it.isNotEmpty() }?.let { table ->
                trackingPolicy?.let { policy -> synchronized(policy) { policy.addAll(table) } }
            }
        }
    }

    @VisibleForTesting
    internal fun runUpdatePolicyAndSendEvent() {
        // Delay = interval × 1000. An interval of 0, as at start, posts the runnable to run right
        // away.
        handler?.postDelayed(updatePolicyAndSendEvent, lastTimeDiffFromPolicy.get() * ONE_SEC)
    }

    @VisibleForTesting
    internal fun sendQoeEvent(
        currentTimeMillis: Long, logSeq: Int, lastLogStartMediaTimeMillis: Long, durationMillis: Long
    ) {
        // 전송 성벙 실패 시 다시 시도하지 않으므로 사전에 시각을 기록
        this.lastLogStartMediaTimeMillis.set(currentTimeMillis)
        // The media start time is set before posting and even when no handler exists. The request
        // itself is built and run on the handler thread.
        handler?.post {
            //request
            val request = runCatching {
                // A failure while building the URL or the body is caught here, and the event is
                // dropped.
                HttpUrlBuilder.parse(qoeTrackingInfo.hostString).addPathSegments(qoeTrackingInfo.path).toUri().let {
                    HttpRequest.Builder()
                        .method(HttpMethod.POST)
                        .url(Preconditions.checkNotNull(it))
                        .headers(HttpHeaders().apply {
                            setHeader("Content-Type", CONTENT_TYPE_HEADER)
                            getCookieString()?.let { cookieValue ->
                                setHeader("Cookie", cookieValue)
                            }
                        })
                        .body(
                            getBodyString(
                                currentTimeMillis,
                                logSeq,
                                lastLogStartMediaTimeMillis,
                                durationMillis
                            )
                        ).build()
                }
            }.getOrNull() ?: return@post

            // Network errors are swallowed, so a failed event is never retried.
            runCatching {
                AdRequestFactory.createNetworkRequest(request.properties).execute()
                NasLogger.debug(
                    LOG_TAG, "Tried to send a QoE Event (current: $currentTimeMillis, " +
                        "log seq: $logSeq, last log send time: $lastLogStartMediaTimeMillis, duration: $durationMillis)"
                )
            }
        }
    }

    /**
     * QoeTracking을 시작한다.
     */
    fun startTracking() {
        NasLogger.info(LOG_TAG, "startTracking")
        // Resets the tracked state to foreground so a later background report counts as a change.
        lastBackgroundCheck.set(false)
        isPaused.set(false)
        // Unregisters before registering, so each start registers the callback anew.
        BackgroundMonitor.unregisterBackgroundCallback(backgroundCallback)
        BackgroundMonitor.registerBackgroundCallback(backgroundCallback)
        // The queue is null only when the time table was empty at construction. Tracking then ends
        // right away.
        if (trackingPolicy == null) {
            NasLogger.warn(LOG_TAG, "Empty QoE policy, will not start tracking")
            destroy()
            return
        }
        // The thread and the first timer post are created only when no handler exists. A later
        // call with a handler in place does not post the runnable again.
        handler ?: HandlerThread("QoeEventTracker", Process.THREAD_PRIORITY_BACKGROUND).let {
            it.start()
            handler = Handler(it.looper)
            runUpdatePolicyAndSendEvent()
        }
    }

    @VisibleForTesting
    internal fun stopUpdatePolicyAndSendEvent() {
        NasLogger.info(LOG_TAG, "stopUpdatePolicyAndSendEvent")
        // Removes only the pending runnable. Sends that are already posted still run.
        handler?.removeCallbacks(updatePolicyAndSendEvent)
    }

    /**
     * 트래킹 종료시에 호출한다.
     */
    fun trackingCompleteEvent() {
        // Reports the range from the last start to the current position, the same way a timed
        // event does.
        NasLogger.info(LOG_TAG, "trackingCompleteEvent")
        sendQoeEvent(
            currentAdPosition.get(),
            logSeq.getAndIncrement(),
            lastLogStartMediaTimeMillis.get(),
            duration
        )
    }

    fun trackingPauseEvent() {
        NasLogger.info(LOG_TAG, "trackingPauseEvent")
        sendQoeEvent(
            currentAdPosition.get(),
            logSeq.getAndIncrement(),
            lastLogStartMediaTimeMillis.get(),
            duration
        )
        // Set after the send so that the pause event itself goes out. This also stops the timed
        // sends until startTracking runs again.
        isPaused.set(true)
    }

    fun updateCurrentAdPosition(videoProgressUpdate: VideoProgressUpdate) {
        // Negative positions are ignored and the last valid position is kept.
        videoProgressUpdate.currentTimeMillis.takeIf { it >= 0 }?.let {
            currentAdPosition.set(it)
        }
    }

    companion object {
        private val LOG_TAG = QoeEventTracker::class.java.simpleName

        /**
         * The tolerance used both for the expected-time check and for treating a seek as a seek to
         * the start.
         */
        private const val PROGRESS_DELTA_MILLIS = 50L

        private const val LOG_VERSION = 1
        private const val PLAYER_TYPE = "glad_and"
        private const val AD_TYPE = "OUTSTREAM"
        private const val MEDIA_TYPE = "AD"
        /**
         * Converts policy intervals, which are in seconds, to milliseconds.
         */
        private const val ONE_SEC = 1000L
        private const val CONTENT_TYPE_HEADER = "application/json; charset=UTF-8"
        private const val NNB_KEY = "NNB"

        private const val KEY_LOG_TRANSFER_TIME = "ltt"
        private const val KEY_LOG_VERSION = "lv"
        private const val KEY_LOG_SDK_VERSION = "lsv"
        private const val KEY_LOG_DATA = "ld"
        private const val KEY_LOG_INFO = "li"
        private const val KEY_TRANSACTION_INFO = "ti"
        private const val KEY_PLAYER_INFO = "pi"
        private const val KEY_MEDIA_INFO = "mi"
        private const val KEY_CLIENT_INFO = "cli"
        private const val KEY_ADVERTISER_TYPE = "adt"
        private const val KEY_LOG_ORDER = "lo"
        private const val KEY_LOG_START_TIME = "lst"
        private const val KEY_LOG_END_TIME = "let"
        private const val KEY_MEDIA_LOG_ORDER = "mlo"
        private const val KEY_MEDIA_START_TIME = "mst"
        private const val KEY_MEDIA_END_TIME = "met"
        private const val KEY_TRANSACTION_ID = "tid"
        private const val KEY_SERVICE_ID = "sid"
        private const val KEY_OWNER_SERVICE_ID = "osid"
        private const val KEY_TRANSACTION_ID_GEN_TIME = "tidgt"
        private const val KEY_PLAYER_TYPE = "pt"
        private const val KEY_PLAYER_VERSION = "pv"
        private const val KEY_PLAYER_ID = "pid"
        private const val KEY_MEDIA_TYPE = "mt"
        private const val KEY_MEDIA_LENGTH = "ml"
        private const val KEY_MEDIA_ID = "mid"
        private const val KEY_MEDIA_LIVE = "l"
        private const val KEY_CLIENT_ID = "cid"
        private const val KEY_USER_AGENT = "ua"
        private const val KEY_APP_ID = "ai"
        private const val KEY_APP_VERSION = "av"
        private const val KEY_VIEWER_INFO = "vi"

        /**
         * Random for each process, and used as the default for the stored player id.
         */
        private val TEMP_UUID = UUID.randomUUID().toString()
        private val INTERNAL_UUID = PreferenceItem.stringPreference("com.naver.gfpsdk.INTERNAL_UUID_QOE", TEMP_UUID, 2, 1)
    }
}
