/*
 * NeloReporter installs a fixed set of integrations that share one BreadcrumbHub, resends cached
 * event files, and uploads crash, error and plain log events. The report methods build one
 * NeloEvent per report option from AdsInitializer, skip sending while offline, and pass each event
 * through sendEvent to enqueueUpload. enqueueUpload runs the request in a DeferredTask, and
 * onNeloEventSent deletes the event's files only after a successful response. The state is
 * process-wide: initialize runs only once, and later lookups read the integrations it registered.
 */
package com.naver.ads.internal

import android.app.Application
import android.content.Context
import bootstrap.ActivityCallbacks
import bootstrap.ApplicationCallbacks
import bootstrap.BreadcrumbHub
import ads.bootstrap.AdsInitializer
import ads.bootstrap.AppContextHolder
import ads.bootstrap.ExceptionHandlerInstaller
import ads.bootstrap.FileCache
import bootstrap.FragmentCallbacks
import ads.bootstrap.NeloRequestCaller
import ads.bootstrap.PrivateDnsChangeCrawler
import ads.bootstrap.causeChainHasPrefix
import ads.bootstrap.SystemEventReceiver
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.inspector.deviceevent.NetworkType
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.network.NetworkResponse
import com.naver.ads.network.NetworkStatus
import app.device.ClassUtils
import java.io.Closeable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import telemetry.BreadcrumbSink
import telemetry.Integration

object NeloReporter {

    private val TAG = NeloReporter::class.java.simpleName

    /**
     * 7 * 24 * 60 * 60 = 604800 seconds, or seven days, passed to FileCache.listRecentCrashLogs as
     * the age window for resending.
     */
    const val RETENTION_SECONDS = 7 * 24 * 60 * 60
    /**
     * Upper bound on how long reportCrash blocks its calling thread waiting for uploads to finish.
     */
    const val LATCH_TIMEOUT_MILLIS = 500L
    /**
     * The fragment integration is added only when this class name is available, so apps without
     * the AndroidX fragment library skip it.
     */
    const val FRAGMENT_CALLBACKS_CLASS_NAME = "androidx.fragment.app.FragmentManager\$FragmentLifecycleCallbacks"

    /**
     * Set once by initialize and never reset, so every later call returns at once, even with a
     * different context.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * The same instance is passed to every integration's install and is returned by getConfig and
     * getConfigInstance.
     */
    private val sharedConfig = BreadcrumbHub()
    /**
     * Copy-on-write iteration works on a snapshot, so findCallback and closeCallbacks do not fail
     * if initialize adds entries at the same time.
     */
    private val lifecycleCallbacks = CopyOnWriteArrayList<Integration>()

    @JvmStatic
    fun initialize(context: Context) {
        // compareAndSet lets only the first of several concurrent callers continue past this
        // point.
        if (!initialized.compareAndSet(false, true)) {
            return // Already initialized
        }

        sendPendingEvents()

        // ApplicationCallbacks and FragmentCallbacks need an Application. With any other context,
        // getApplicationCallbacks and getFragmentCallbacks return null.
        if (context is Application) {
            lifecycleCallbacks.add(ApplicationCallbacks(context))
            if (ClassUtils.isClassAvailable(FRAGMENT_CALLBACKS_CLASS_NAME)) {
                lifecycleCallbacks.add(FragmentCallbacks(context))
            }
        }

        // Insertion order is install order, because the loop below installs each entry with
        // sharedConfig in list order.
        lifecycleCallbacks.add(ExceptionHandlerInstaller())
        lifecycleCallbacks.add(SystemEventReceiver(context))
        lifecycleCallbacks.add(ActivityCallbacks(context))
        lifecycleCallbacks.add(PrivateDnsChangeCrawler(context))

        for (callback in lifecycleCallbacks) {
            callback.install(sharedConfig)
        }
    }

    @JvmStatic
    fun closeCallbacks() {
        // Only integrations that implement Closeable are closed. The list is not cleared, so
        // findCallback still returns them afterwards.
        lifecycleCallbacks.filterIsInstance<Closeable>().forEach { it.close() }
    }

    @JvmStatic
    fun getConfig(): BreadcrumbSink = sharedConfig

    fun getConfigInstance() = sharedConfig

    @JvmStatic
    fun getApplicationCallbacks() = findCallback(ApplicationCallbacks::class.java)

    @JvmStatic
    fun getActivityCallbacks() = findCallback(ActivityCallbacks::class.java)

    @JvmStatic
    fun getFragmentCallbacks() = findCallback(FragmentCallbacks::class.java)

    @JvmStatic
    fun getStateCallbacks() = findCallback(PrivateDnsChangeCrawler::class.java)

    @JvmStatic
    fun getNetworkCallbacks() = findCallback(SystemEventReceiver::class.java)

    /**
     * Returns the first registered integration of the class, or null before initialize or when it
     * was never added (for example ApplicationCallbacks with a non-Application context).
     */
    fun <T : Integration> findCallback(clazz: Class<T>): T? {
        return lifecycleCallbacks
            .filter { clazz.isInstance(it) }
            .map { clazz.cast(it) }
            .firstOrNull()
    }

    @JvmStatic
    fun sendPendingEvents() {
        // While offline nothing is read or deleted, so the files wait for a later call.
        if (NetworkStatus.getNetworkType() == NetworkType.NETWORK_TYPE_OFFLINE) {
            return
        }

        DeferredTask.call {
            FileCache.listRecentCrashLogs(RETENTION_SECONDS)
        }.onSuccess { files ->
            val groups = mutableListOf<File>()
            val easLogs = mutableListOf<File>()

            for (file in files) {
                // Files named with the nelo_error_log_ prefix count as error logs; every other
                // file goes into the second list.
                if (file.name.startsWith("nelo_error_log_")) groups.add(file) else easLogs.add(file)
            }

            // Only the three newest error logs are resent, the other events are all resent.
            val latestErrorLogs = groups
                .sortedWith { a, b -> b.name.compareTo(a.name) }
                .take(3)

            val combined = latestErrorLogs + easLogs

            // Each URL gets one request whose body joins the stored bodies into a bracketed list,
            // e.g. {a} and {b} become [{a},{b}]. The file names travel with it so they are deleted
            // only if that batch succeeds.
            for ((neloUrl, logs) in NeloEvent.groupByNeloUrl(combined)) {
                val requestBody = logs.joinToString(prefix = "[", postfix = "]") { it.requestBody }
                enqueueUpload(neloUrl, requestBody, logs.map { it.fileName })
            }
        }.onFailure { e ->
            NasLogger.error(TAG, "Failed to report the remained nelo events. ${e.message}")
        }
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable) {
        // Falls back to the held app context when initialize has not installed ApplicationCallbacks.
        val context = getApplicationCallbacks()?.context ?: AppContextHolder.getContext()

        if (context == null) {
            NasLogger.warn(TAG, "Failed to report the crash log. context is null.")
            return
        }

        // Keeps only the options whose basePackages match a prefix somewhere in the throwable's
        // cause chain.
        val reportOptions = AdsInitializer.collectNeloReportOptions()
            .filter { throwable.causeChainHasPrefix(it.basePackages) }
        // Each option counts the latch down exactly once: in the offline branch, in the failure
        // branch, or in onNeloEventSent after the upload. With zero options, await returns true at
        // once.
        val countDownLatch = CountDownLatch(reportOptions.size)

        for (reportOption in reportOptions) {
            NeloEvent.createCrashEvent(context, reportOption, throwable)
                .onSuccess { neloEvent ->
                    if (NetworkStatus.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEvent(neloEvent, countDownLatch)
                    } else {
                        NasLogger.error(TAG, "Failed to report the crash log. network is unreachable.")
                        countDownLatch.countDown()
                    }
                }.onFailure { error ->
                    NasLogger.error(TAG, "Failed to report the crash log. ${error.message}")
                    countDownLatch.countDown()
                }
        }

        try {
            // A timeout is only logged. Pending uploads keep running in the background and still
            // delete their files if they succeed.
            val reached = countDownLatch.await(LATCH_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            if (reached.not()) {
                NasLogger.error(TAG, "Failed to report the crash log. timeout.")
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag so code further up the call stack can still see the
            // interruption.
            Thread.currentThread().interrupt()
        }
    }

    @JvmStatic
    fun reportError(
        errorCategory: NeloErrorCategory,
        throwable: Throwable,
        data: Map<String, String> = emptyMap()
    ) {
        val context = getApplicationCallbacks()?.context ?: AppContextHolder.getContext()

        if (context == null) {
            NasLogger.warn(TAG, "Failed to report the error log. context is null.")
            return
        }

        // Unlike reportCrash, no package filter applies and the method does not wait for uploads.
        val reportOptions = AdsInitializer.collectNeloReportOptions()
        for (reportOption in reportOptions) {
            NeloEvent.createErrorEvent(reportOption, errorCategory, throwable, data)
                .onSuccess { neloEvent ->
                    if (NetworkStatus.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEvent(neloEvent)
                    } else {
                        NasLogger.error(TAG, "Failed to report the error log. network is unreachable.")
                    }
                }.onFailure { error ->
                    NasLogger.error(TAG, "Failed to report the error log. ${error.message}")
                }
        }
    }

    @JvmStatic
    fun reportLog(message: String, data: Map<String, String>) {
        // No context lookup is needed here because createLogEvent does not take one.
        val reportOptions = AdsInitializer.collectNeloReportOptions()
        for (reportOption in reportOptions) {
            NeloEvent.createLogEvent(reportOption, message, data)
                .onSuccess { neloEvent ->
                    if (NetworkStatus.getNetworkType() != NetworkType.NETWORK_TYPE_OFFLINE) {
                        sendEvent(neloEvent)
                    } else {
                        NasLogger.error(TAG, "Failed to report the normal log. network is unreachable.")
                    }
                }.onFailure { error ->
                    NasLogger.error(TAG, "Failed to report the normal log. ${error.message}")
                }
        }
    }

    /**
     * Uploads a single event's file. Only reportCrash passes a latch.
     */
    fun sendEvent(neloEvent: NeloEvent, countDownLatch: CountDownLatch? = null) {
        enqueueUpload(neloEvent.neloUrl, neloEvent.requestBody, listOf(neloEvent.fileName), countDownLatch)
    }

    fun enqueueUpload(
        neloUrl: String,
        requestBody: String,
        fileNames: List<String>,
        latch: CountDownLatch? = null
    ) {
        DeferredTask.call {
            // The complete listener runs on both success and failure, so onNeloEventSent sees
            // every outcome.
            executeNeloRequest(neloUrl, requestBody)
        }.addCompleteListener({
            onNeloEventSent(fileNames, latch, it)
        })
    }

    private fun executeNeloRequest(url: String, body: String): NetworkResponse<String> {
        return NeloRequestCaller
            .create(url, body)
            .execute()
    }

    private fun onNeloEventSent(
        fileNames: List<String>,
        latch: CountDownLatch?,
        response: Deferred<NetworkResponse<String>>
    ) {
        // Both the deferred call and the HTTP response must succeed. Otherwise the files stay
        // cached for sendPendingEvents to retry.
        if (response.isSuccessful && (response.result.rawResponse.isSuccessful)) {
            fileNames.forEach {
                if (FileCache.deleteFile(it).not()) {
                    NasLogger.warn(TAG, "Failed to delete the nelo event file. fileName: $it")
                }
            }
        } else {
            NasLogger.warn(TAG, "Failed to report the nelo event.")
        }
        // Counted down whatever the outcome, so a failed upload does not make reportCrash wait for
        // the full timeout.
        latch?.countDown()
    }
}
