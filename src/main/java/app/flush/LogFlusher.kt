/*
 * Stores app logs and uploads them from one background HandlerThread. saveLog writes each log
 * either to the queue's store or to an envelope file, then posts a flush message, immediate or
 * delayed by SdkConfig.flushIntervalMs, to FlushWorker. The worker's handler runs sendEvents,
 * sendCrashes or EnvelopeManager flushes one at a time on its looper. Uploads go per URL in
 * batches of BATCH_SIZE, and sent rows are removed by their last id. The crash paths post a
 * message and block the caller for up to 2000 ms on a Condition that the worker signals after
 * uploading.
 */
package app.flush

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.exceptions.ConnectErrorException
import com.naver.nelo.sdk.android.exceptions.InvalidDataException
import com.naver.nelo.sdk.android.exceptions.ResponseErrorException
import com.naver.nelo.sdk.android.log.Log
import com.naver.nelo.sdk.android.log.LogType
import app.flush.NetworkChangeReceiver.NetworkChangeListener
import device.AppInfoUtils
import device.HttpReporter
import device.InstallerCheck
import device.logger
import app.symelor.StorageAdapter
import reporting.SdkConfig
import crash.ActivityLifecycleTracker
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

@SuppressLint("StaticFieldLeak")
internal object LogFlusher : NetworkChangeListener {
    /**
     * When set, the next saveLogToDb call takes the immediate-flush branch, and that branch clears
     * the flag again through resume.
     */
    private var paused = false
    const val TAG: String = "NeloMessages"

    /**
     * Set only by initialize, from AppLogger.appContext; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Each code is a distinct Message.what, and FlushWorker skips a post when the same code is
     * already pending; FLUSH_QUEUE and FLUSH_DELAY both run sendEvents and differ only in when
     * they are queued.
     */
    const val MSG_FLUSH_QUEUE = 3
    const val MSG_FLUSH_DELAY = 5
    const val MSG_DELETE_ALL = 4
    const val MSG_FLUSH_QUEUE_CRASH = 6
    const val MSG_FLUSH_NATIVE_CRASH = 7
    const val MSG_FLUSH_FILE = 8
    /**
     * Passed to getEventData as the most rows read for one upload request.
     */
    const val BATCH_SIZE = 50

    private var initialized = false

    /**
     * Reads and inserts are wrapped in synchronized(queue), so callers on other threads and the
     * worker do not touch the store at the same time during those steps.
     */
    var queue: StorageAdapter = StorageAdapter

    /**
     * Used together with crashDone so that a caller of sendCrashAndWait can sleep until the worker
     * finishes MSG_FLUSH_QUEUE_CRASH; nativeCrashLock and nativeCrashDone do the same for native
     * crashes.
     */
    private val crashLock = ReentrantLock()
    private val crashDone: Condition = crashLock.newCondition()

    private val nativeCrashLock = ReentrantLock()
    private val nativeCrashDone: Condition = nativeCrashLock.newCondition()

    // Background thread that handles flush requests.
    val worker = FlushWorker()

    /**
     * This block runs after the worker property above is initialised, so the thread already exists
     * when initialize posts its first flush messages.
     */
    init {
        initialize()
    }

    /**
     *  Upload cached items to the server.
     */
    fun sendEvents() {
        // Uploads only with GRANTED consent, a network and the main process; deleteExpired runs
        // first, so old rows are pruned even when the upload is then skipped.
        try {
            deleteExpired()

            val trackingConsent = SdkConfig.consent
            if (trackingConsent != TrackingConsent.GRANTED) {
                logger.debug("sendData, trackingConsent = $trackingConsent")
                return
            }

            if (!isNetworkAvailable) {
                logger.error("sendData, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(mContext)) {
                logger.error("sendData, not in Main process")
                return
            }
        } catch (throwable: Throwable) {
            logger.error("$TAG, sendData checking failed", throwable)
        }

        // Crash rows are uploaded before the other rows in each pass.
        sendCrashes()

        val urls = synchronized(queue) {
            queue.getUrls()
        }
        for (url in urls) {
            // The starting value of 100 only lets the loop run once; after that, left holds the
            // remaining row count from deleteEventsBeforeId, and any failure sets it to 0, which
            // ends this URL.
            var left = 100

            // Distinguish queue size from single batch to upload.
            while (left > 0) {
                val events = synchronized(queue) {
                    queue.getEventData(BATCH_SIZE, url)
                } ?: run {
                    logger.debug("$TAG, generateDataString result is null, url = $url")
                    break
                }
                // getEventData returns the last row id in slot 0 and the joined payload in slot 1.
                val lastId = events[0]
                val rawEvent = toRawString(events[1])

                logger.debug("$TAG, sendData")
                var deleteEvents = true
                var errorMessage: String? = null
                try {
                    val message = try {
                        encodeMessage(rawEvent)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpReporter.postRequest(url, message)
                } catch (e: ConnectErrorException) {
                    // don't retry while network is not available
                    deleteEvents = false
                    errorMessage = "Connection error: ${e.message}"
                } catch (e: InvalidDataException) {
                    errorMessage = "Invalid data: ${e.message}"
                } catch (e: ResponseErrorException) {
                    // For example, a 404 keeps deleteEvents true and removes the batch, while a
                    // 503 or 403 sets it false, which keeps the rows and stops this URL until the
                    // next flush.
                    deleteEvents = isRetryableHttpCode(e.httpCode)
                    errorMessage = "ResponseErrorException: ${e.message}"
                } catch (throwable: Throwable) {
                    // Unexpected exception, don't reset queue
                    deleteEvents = false
                    errorMessage = "Exception: ${throwable.message}"
                } finally {
                    try {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            logger.error("$TAG, sendData $errorMessage. [lastId = $lastId, url = $url]")
                        }
                        if (deleteEvents) {
                            logger.debug("$TAG, sendData Events being flushing. [lastId = $lastId, url = $url]")
                            // Removes every row up to lastId for this URL; the returned count
                            // decides whether another batch is read.
                            left = queue.deleteEventsBeforeId(lastId, url)
                            logger.debug("$TAG, sendData Events flushed. [left = $left, url = $url]")
                        } else {
                            left = 0
                        }
                    } catch (e: Throwable) {
                        logger.error("$TAG, sendData finally exception", e)
                    }
                }
            }
        }
    }

    fun pause() {
        paused = true
    }

    override fun onDisconnected() {}

    override fun onConnected() {
        requestDelayedFlush()
        requestFileFlushDelayed()
    }

    private val isNetworkAvailable: Boolean
        get() = InstallerCheck.isNetworkAvailable(mContext)

    /**
     * Returns false only for 403 and for 500 to 599, for example 403 → false and 400 → true; the
     * callers use the result directly as their deleteEvents flag.
     */
    private fun isRetryableHttpCode(httpCode: Int): Boolean {
        return !(httpCode == 403
                || (httpCode in 500..<600))
    }

    fun resume() {
        paused = false
    }

    /**
     * Rows of each LogType older than now minus the retention are removed, and CRASH uses
     * crashRetentionMs instead; with retentionMs = 86400000, a row stamped more than one day ago
     * is deleted. This goes to StorageAdapter directly, not through queue.
     */
    fun deleteExpired() {
        for (logType in LogType.entries.toTypedArray()) {
            if (logType == LogType.CRASH) {
                StorageAdapter.deleteEventsBeforeTime(
                    logType.value,
                    System.currentTimeMillis() - SdkConfig.crashRetentionMs
                )
            } else {
                StorageAdapter.deleteEventsBeforeTime(
                    logType.value,
                    System.currentTimeMillis() - SdkConfig.retentionMs
                )
            }
        }
    }

    /**
     * Kotlin's Any?.toString() turns a null payload into the text "null" instead of throwing.
     */
    fun toRawString(rawEvent: String?): String {
        return rawEvent.toString()
    }

    /**
     * The deletion runs on the worker, so it comes after any flush message already queued ahead of
     * it.
     */
    fun requestDeleteAll() {
        val msg = Message.obtain()
        msg.what = MSG_DELETE_ALL
        worker.post(msg)
    }

    /**
     * Returns its input unchanged; callers still wrap an IOException from it as
     * InvalidDataException.
     */
    @Throws(IOException::class)
    fun encodeMessage(rawMessage: String): String {
        return rawMessage
    }

    fun sendLog(log: Log) = saveLog(log)

    /**
     * Logs with a fileAttribute go to envelope files; all others go to the queue's store.
     */
    fun saveLog(log: Log) {
        if (log.fileAttribute == null) {
            this.saveLogToDb(log)
        } else {
            this.saveLogToFile(log)
        }
    }

    @SuppressLint("LongLogTag")
    private fun saveLogToDb(log: Log) {
        try {
            val trackingConsent = SdkConfig.consent
            // Only NOT_GRANTED drops the log, and not while the crash dialog is shown; any other
            // consent value still stores it, and the upload later checks for GRANTED.
            if (trackingConsent == TrackingConsent.NOT_GRANTED && !ActivityLifecycleTracker.isCrashDialogShown) {
                logger.debug("eventToDb, trackingConsent = $trackingConsent")
                return
            }

            val rawEventSize = log.lengthApproximate
            // 524288 bytes is 512 × 1024; the size is the log's own lengthApproximate estimate.
            if (rawEventSize > 524288) {
                logger.error("eventToDb Can't write data with size $rawEventSize (max item size is 524288)")
                return
            }

            synchronized(queue) {
                // insert log
                val result = queue.insertLog(log)
                logger.debug("eventToDb insert result: $result")
                if (result < 0) {
                    logger.error("eventToDb Failed to enqueue the event $result")
                }
                // An immediate flush is chosen when insertLog returns -2, when it reaches
                // SdkConfig.maxCacheItems, or when paused is set; with maxCacheItems = 100, a
                // result of 100 flushes now and a result of 5 waits for the delayed flush.
                if (!(result == -2
                            || result >= SdkConfig.maxCacheItems
                            || this.paused)
                ) {
                    requestDelayedFlush()
                    // Another process cannot upload, because sendEvents returns outside the main
                    // process, so a flush broadcast is also sent through FlushBroadcastReceiver.
                    if (!AppInfoUtils.isMainProcess(mContext)) {
                        FlushBroadcastReceiver.sendThrottledFlush()
                    }
                } else {
                    requestFlush()

                    if (!AppInfoUtils.isMainProcess(mContext)) {
                        FlushBroadcastReceiver.sendThrottledFlush()
                    }

                    this.resume()
                }
            }
        } catch (e: Throwable) {
            logger.debug("$TAG, eventToDb error:$e")
        }
    }

    private fun saveLogToFile(log: Log) {
        try {
            val trackingConsent = SdkConfig.consent
            if (trackingConsent == TrackingConsent.NOT_GRANTED && !ActivityLifecycleTracker.isCrashDialogShown) {
                logger.debug("eventToFile, trackingConsent = $trackingConsent")
                return
            }

            // The envelope file is written before any flush is requested, so the flush that
            // follows can find it.
            EnvelopeManager.generateEnvelopeFile(log)

            // A native crash blocks this caller for up to 2000 ms so the upload can run before the
            // process ends; other file logs only schedule a delayed file flush.
            if (log.logType == LogType.NATIVE_CRASH) {
                // Native crashes are flushed right away and waited for.
                this.flushNativeCrashAndWait()
            } else {
                requestFileFlushDelayed()
            }
        } catch (throwable: Throwable) {
            logger.debug("$TAG, eventToFile error:$throwable")
        }
    }

    /**
     * Dropped by FlushWorker.post if a FLUSH_QUEUE message is still pending, since that one will
     * upload the same rows.
     */
    fun requestFlush() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_QUEUE
        worker.post(msg)
    }

    fun requestFileFlush() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_FILE
        worker.post(msg)
    }

    /**
     * Shares MSG_FLUSH_FILE with requestFileFlush, so a pending file flush of either kind blocks
     * this one.
     */
    fun requestFileFlushDelayed() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_FILE
        val delay = SdkConfig.flushIntervalMs
        worker.postDelayed(msg, delay)
    }

    @Throws(InterruptedException::class)
    fun sendCrashAndWait() {
        // Outside the main process, nothing here can upload, so a broadcast asks the main process
        // to flush and this call returns without waiting.
        if (!AppInfoUtils.isMainProcess(mContext)) {
            FlushBroadcastReceiver.sendFlushBroadcast()
        } else {
            crashLock.lock()
            try {
                val msg = Message.obtain()
                msg.what = MSG_FLUSH_QUEUE_CRASH
                worker.post(msg)

                val t = System.currentTimeMillis()
                // await releases crashLock while it waits, which lets the worker take the lock and
                // signal; after 2000 ms the caller goes on whether or not the upload has finished.
                crashDone.await(2000, TimeUnit.MILLISECONDS)
                val d = System.currentTimeMillis() - t
                logger.debug("Sending crash for duration: $d")
            } finally {
                crashLock.unlock()
            }
        }
    }

    /**
     * Because of the pending-code check, repeated calls do not move the delay back: rows are
     * uploaded no later than flushIntervalMs after the first call that queued the message.
     */
    fun requestDelayedFlush() {
        val msg = Message.obtain()
        msg.what = MSG_FLUSH_DELAY
        val delay = SdkConfig.flushIntervalMs
        worker.postDelayed(msg, delay)
    }

    @Throws(InterruptedException::class)
    fun flushNativeCrashAndWait() {
        nativeCrashLock.lock()
        try {
            val msg = Message.obtain()
            msg.what = MSG_FLUSH_NATIVE_CRASH
            worker.post(msg)

            val t = System.currentTimeMillis()
            nativeCrashDone.await(2000, TimeUnit.MILLISECONDS)
            val d = System.currentTimeMillis() - t
            logger.debug("flushNativeCrash for duration: $d")
        } finally {
            nativeCrashLock.unlock()
        }
    }

    @Synchronized
    fun initialize() {
        try {
            if (initialized) {
                logger.error("NeloMessages already initialized")
                return
            }
            mContext = AppLogger.appContext
            NetworkChangeReceiver.addListener(this)

            // could be sent at app start-up!
            requestDelayedFlush()

            // application 초기화시 flush를 요청 함.
            requestFileFlushDelayed()
            // The flag is set only after every step succeeds, so a call that threw can be retried.
            initialized = true
        } catch (throwable: Throwable) {
            logger.warn("NeloMessages init error", throwable)
        }
    }

    /**
     * A single HandlerThread, so every message is handled one after another on the same looper.
     */
    internal class FlushWorker : HandlerThread(
        "Nelo.FlushWorkerThread",
        1
    ) {
        private val handlerLock = Any() // Guards access to the handler.
        val handler: Handler?

        init {
            start()
            // start() must come before looper is read, because the looper only exists once the
            // thread is running.
            handler = WorkerHandler(this.looper)
        }

        // Skips the post if a message with the same what key is already pending.
        fun post(msg: Message) {
            // Deduplication is by what code alone, so three quick requestFlush calls queue a
            // single flush.
            synchronized(handlerLock) {
                if (handler == null) {
                    logger.error("NeloMessages Dead worker dropping a message: " + msg.what)
                } else if (!handler.hasMessages(msg.what)) {
                    handler.sendMessage(msg)
                }
            }
        }

        // A delayed flush is not queued while an immediate flush is pending.
        fun postDelayed(msg: Message, delay: Long) {
            // Both checks read the queue at post time; a delayed flush posted just after an
            // immediate one has run is queued normally.
            synchronized(handlerLock) {
                if (handler == null) {
                    logger.error("NeloMessages Dead worker dropping a message: " + msg.what)
                } else if (!handler.hasMessages(msg.what) && !(msg.what == MSG_FLUSH_DELAY && handler.hasMessages(
                        MSG_FLUSH_QUEUE
                    ))
                ) {
                    handler.sendMessageDelayed(msg, delay)
                }
            }
        }

        @SuppressLint("HandlerLeak")
        internal inner class WorkerHandler(looper: Looper?) : Handler(looper!!) {
            override fun handleMessage(msg: Message) {
                try {
                    // A Throwable from any branch, including an unknown code, is logged by the
                    // catch below and does not stop the looper.
                    when (msg.what) {
                        MSG_FLUSH_QUEUE -> {
                            logger.debug("handling msg (FLUSH_QUEUE)")
                            sendEvents()
                        }

                        // Clears the queue store only; envelope files are not touched here.
                        MSG_DELETE_ALL -> {
                            logger.debug("handling msg (MSG_DELETE_ALL)")
                            queue.deleteAllEvents()
                        }

                        MSG_FLUSH_DELAY -> {
                            logger.debug("handling msg (MSG_FLUSH_DELAY)")
                            sendEvents()
                        }

                        // The signal is sent under crashLock, so signalAll happens only while
                        // sendCrashAndWait is parked in await or before it has locked.
                        MSG_FLUSH_QUEUE_CRASH -> {
                            logger.debug("handling msg (FLUSH_QUEUE_CRASH)")
                            sendCrashes()
                            crashLock.withLock {
                                logger.debug("ready to signal all")
                                crashDone.signalAll()
                            }
                        }

                        MSG_FLUSH_NATIVE_CRASH -> {
                            logger.debug("handling msg (MSG_FLUSH_NATIVE_CRASH)")
                            // Only native crash envelopes are flushed here; other file logs wait
                            // for MSG_FLUSH_FILE.
                            EnvelopeManager.flush(LogType.NATIVE_CRASH)
                            nativeCrashLock.withLock {
                                logger.debug("ready to signal all")
                                nativeCrashDone.signalAll()
                            }
                        }

                        MSG_FLUSH_FILE -> {
                            logger.debug("handling msg (FLUSH_FILE)")
                            EnvelopeManager.flush()
                        }

                        else -> throw java.lang.Exception("Unexpected message received by worker: $msg")
                    }
                } catch (throwable: Throwable) {
                    logger.error("NeloMessages Worker threw an exception", throwable)
                }
            }
        }
    }

    /**
     * Follows the same checks and batching as sendEvents, but every read and delete passes
     * LogType.CRASH.value.
     */
    fun sendCrashes() {
        try {
            val trackingConsent : TrackingConsent = SdkConfig.consent
            if (trackingConsent != TrackingConsent.GRANTED) {
                logger.debug("sendCrash, trackingConsent = $trackingConsent")
                return
            }

            if (!InstallerCheck.isNetworkAvailable(mContext)) {
                logger.error("sendCrash, Network not Available")
                return
            }

            if (!AppInfoUtils.isMainProcess(mContext)) {
                logger.error("sendCrash, not in Main process")
                return
            }
        } catch (throwable: Throwable) {
            logger.error("$TAG, sendCrash checking failed", throwable)
        }

        // Only URLs that have crash rows are returned, so URLs with no crash rows are not visited.
        val urls : List<String> = synchronized(queue) {
            queue.getUrls(LogType.CRASH.value)
        }
        for (url in urls) {
            var left = 100

            // Distinguish queue size from single batch to upload.
            while (left > 0) {
                val events: Array<String> = synchronized(queue) {
                    queue.getEventData(BATCH_SIZE, url, LogType.CRASH.value)
                } ?: run {
                    logger.debug("$TAG, sendCrash generateDataString result is null, url = $url")
                    break
                }
                val lastId: String? = events[0]
                val rawEvent: String = toRawString(events[1])

                logger.debug("$TAG, sendCrash")
                var deleteEvents = true
                var errorMessage: String? = null
                try {
                    val message = try {
                        encodeMessage(rawEvent)
                    } catch (e: IOException) {
                        throw InvalidDataException(e)
                    }
                    HttpReporter.postRequest(url, message)
                } catch (e: ConnectErrorException) {
                    // don't retry while network is not available
                    deleteEvents = false
                    errorMessage = "Connection error: ${e.message}"
                } catch (e: InvalidDataException) {
                    errorMessage = "Invalid data: ${e.message}"
                } catch (e: ResponseErrorException) {
                    // The rule is the same as in sendEvents: only 403 and 5xx responses keep the
                    // crash batch for a later try.
                    deleteEvents = isRetryableHttpCode(e.httpCode)
                    errorMessage = "ResponseErrorException: ${e.message}"
                } catch (throwable: Throwable) {
                    // Unexpected exception, don't reset queue
                    deleteEvents = false
                    errorMessage = "Exception: ${throwable.message}"
                } finally {
                    try {
                        if (!TextUtils.isEmpty(errorMessage)) {
                            logger.error("$TAG, sendCrash $errorMessage. [lastId = $lastId, url = $url]")
                        }
                        if (deleteEvents) {
                            logger.debug("$TAG, sendCrash Events being flushing. [lastId = $lastId, url = $url]")
                            left = queue.deleteEventsBeforeId(lastId, url, LogType.CRASH.value)
                            logger.debug("$TAG,sendCrash Events flushed. [left = $left, url = $url]")
                        } else {
                            left = 0
                        }
                    } catch (e: Throwable) {
                        logger.error("$TAG, sendCrash finally exception", e)
                    }
                }
            }
        }
    }
}
