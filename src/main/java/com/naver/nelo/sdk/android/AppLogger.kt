/*
 * Process-wide entry point for the SDK. init captures the application context, reads the
 * debuggable flag, starts crash handling and queues InitTask. The nested Builder creates the
 * NeloLogger that getInstance hands out, and queues the clamped cache and flush settings. Two
 * atomic flags, checked under a lock on the AppLogger class, let init and build each succeed only
 * once. Until a build succeeds, getInstance returns a logger backed by NoOpLogHandler. Every
 * public helper except getInstance forwards to LogFlusher, CrashHandler, CrashReportConfig or
 * SdkConfig, and logs any Throwable instead of passing it to the caller.
 */
package com.naver.nelo.sdk.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import anr.watchdog.AnrReporter
import annotations.PublicApi
import crash.CrashCallback
import crash.CrashHandler
import device.AppInfoUtils
import device.getLogger
import device.isWatchDevice
import app.flush.LogFlusher
import java.util.concurrent.atomic.AtomicBoolean
import app.log.LogcatLogHandler
import app.log.NoOpLogHandler
import app.logging.LoggerBuilder
import app.logging.NeloLogger
import reporting.CrashReportConfig
import reporting.SdkConfig
import app.symelor.StorageAdapter
import app.symelor.TrackEventQueue

/**
 * Provide APIs for quick access to Logger functions in android application.
 *
 *
 *  To build a AppLogger, you first use [AppLogger.Builder.Builder] to create
 * a [AppLogger.Builder]. After configuring parameters such as reportServer/txtToken/projectVersion,
 * you can use [AppLogger.Builder.build] to build the AppLogger instance. After building
 * the AppLogger, you can use [AppLogger.getInstance] to get the entity to send logs.
 *
 */
@SuppressLint("StaticFieldLeak")
object AppLogger {
    /**
     * Set only after Builder.build gets a logger whose handler is not NoOpLogHandler. While it is
     * false, build may be retried and getInstance logs a hint.
     */
    internal val built = AtomicBoolean(false)
    /**
     * Set as the last step of init, inside the class lock, so a second init returns early. It
     * stays false if an earlier step throws, so a later init starts over.
     */
    internal val initialized = AtomicBoolean(false)
    /**
     * Assigned only when build produces a NoOpLogHandler-backed logger, holding the builder that
     * failed.
     */
    internal var builder: Builder? = null

    /**
     * Starts as a discarding logger so getInstance never returns null. A build replaces it with
     * the result of LoggerBuilder.build.
     */
    private var logger: NeloLogger = NeloLogger(NoOpLogHandler())

    /**
     * Written by init from the manifest debuggable flag. A debuggable app also gets
     * LogcatLogHandler enabled.
     */
    var debuggable: Boolean = false

    /**
     * Reading this before init throws UninitializedPropertyAccessException. applyConfig checks
     * isInitialized first, while applyCrashDialog and NdkIntegration read it directly inside try
     * blocks.
     */
    internal lateinit var appContext: Context

    /**
     * Default false; changed only through setCrashHandlerEnabled.
     */
    internal var crashHandlerEnabled: Boolean = false

    // The SDK's other classes reach this object as instance/initialize/getContext.
    val instance: AppLogger get() = this
    fun initialize(context: Context) = init(context)
    fun getContext(): Context = appContext
    fun isDebuggable(): Boolean = debuggable
    fun isCrashHandlerEnabled(): Boolean = crashHandlerEnabled
    fun setCrashHandlerEnabled(enabled: Boolean) { crashHandlerEnabled = enabled }

    /**
     * The class lock plus the initialized flag make repeated or concurrent calls return without
     * redoing any step. An error in any step is logged at info level and swallowed, and
     * initialized stays false.
     */
    fun init(context: Context) {
        try {
            synchronized(AppLogger::class.java) {
                if (initialized.get()) {
                    return
                }

                // Keeps the application context rather than the caller's, so an Activity passed in
                // is not held by this object.
                appContext = context.applicationContext
                checkDebuggable(context)
                // Placed before addTrackEventTask below, so clearing the queue cannot remove
                // InitTask.
                TrackEventQueue.clear()

                CrashHandler.init()
                // InitTask runs through the queue rather than inline; Builder.build later queues
                // applyConfig on this same queue.
                TrackEventQueue.addTrackEventTask(InitTask)
                initialized.set(true)
            }
        } catch (e: Throwable) {
            getLogger().info("internalInit error", e)
        }
    }

    /**
     * ANDs the app's flags with FLAG_DEBUGGABLE: a set bit gives a nonzero result, so debuggable
     * becomes true and logcat output is switched on. Nothing here switches it off.
     */
    private fun checkDebuggable(context: Context): Boolean {
        debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        if (debuggable) {
            LogcatLogHandler.enable()
        }
        return debuggable
    }

    /**
     * Clears all locally stored logs.
     */
    @PublicApi
    @JvmStatic
    fun clearLocalLogs() {
        try {
            getLogger().debug("AppLogger.clearLocalLogs")
            // setTrackingConsent also reaches this path when consent becomes NOT_GRANTED.
            LogFlusher.requestDeleteAll()
        } catch (e: Throwable) {
            getLogger().error("AppLogger.clearLocalLogs error", e)
        }
    }

    /**
     * Enables collection of logcat(main) for crash reports.
     */
    @PublicApi
    @JvmStatic
    fun enableCollectLogcatMainForCrash() {
        try {
            getLogger().debug("AppLogger.enableCollectLogcatMainForCrash")
            // This is the same switch that applyCrashDialog sets at build time. If called before
            // build, the builder's collectLogcatMain value (default false) overwrites it.
            CrashReportConfig.setEnabled(true)
        } catch (e: Throwable) {
            getLogger().info("AppLogger.enableCollectLogcatMainForCrash error", e)
        }
    }

    /**
     * Flush all cached logs and reported immediately.
     *
     */
    @PublicApi
    @JvmStatic
    fun flush() {
        try {
            getLogger().debug("AppLogger.flush")
            // pause is called before requestFlush. setTrackingConsent reaches this path when
            // consent becomes GRANTED.
            LogFlusher.pause()
            LogFlusher.requestFlush()
        } catch (e: Throwable) {
            getLogger().error("AppLogger.flush error", e)
        }
    }

    /**
     * Get the log instance. You must have called in advance [.build]
     * to build the Logger object, or you will get [NoOpLogHandler], so that
     * all logs will be discarded in subsequent, can not report.
     *
     * @return the singleton Logger instance
     */
    @PublicApi
    @JvmStatic
    fun getInstance(): NeloLogger {
        // Uses the same class lock as init and build, so it never sees logger mid-assignment. If
        // nothing is built yet, it only logs and still returns the current logger.
        synchronized(AppLogger::class.java) {
            if (!built.get()) {
                getLogger().info("AppLogger has not been built, please first call the AppLogger.Builder().build() to build AppLogger")
            }

            return logger
        }
    }

    /**
     * Sets the callback that is notified of crash events.
     */
    @PublicApi
    @JvmStatic
    fun setCrashCallback(callback: CrashCallback?) {
        try {
            getLogger().debug("AppLogger.setCrashCallback $callback")
            CrashHandler.setCrashCallback(callback)
        } catch (e: Throwable) {
            getLogger().error("AppLogger.setCrashCallback error", e)
        }
    }

    /**
     * Sets the CrashReportMode used to report crashes; null is ignored.
     */
    @PublicApi
    @JvmStatic
    fun setCrashReportMode(crashReportMode: CrashReportMode?) {
        try {
            getLogger().debug("AppLogger.setCrashReportMode $crashReportMode")
            // Overrides the mode that applyCrashDialog set at build time. If called before build,
            // the builder's mode (default SILENT) replaces it.
            if (crashReportMode != null) {
                CrashReportConfig.setReportMode(crashReportMode)
            }
        } catch (e: Throwable) {
            getLogger().error("AppLogger.setCrashReportMode error", e)
        }
    }

    /**
     * Tracking consent switch: GRANTED flushes cached logs, NOT_GRANTED clears local logs.
     */
    @PublicApi
    @JvmStatic
    fun setTrackingConsent(trackingConsent: TrackingConsent) {
        try {
            getLogger().debug("AppLogger.setTrackingConsent")
            // Consent is written first, then read back from SdkConfig, so the branch follows the
            // stored value. Any value other than GRANTED or NOT_GRANTED triggers neither a flush
            // nor a clear.
            SdkConfig.setConsent(trackingConsent)
            if (SdkConfig.getConsent() == TrackingConsent.GRANTED) {
                flush()
            } else if (SdkConfig.getConsent() == TrackingConsent.NOT_GRANTED) {
                clearLocalLogs()
            }
        } catch (e: Throwable) {
            getLogger().error("AppLogger.setTrackingConsent error", e)
        }
    }


    /**
     * Collects settings for build. build writes the crash dialog settings to CrashReportConfig
     * directly, and the cache and flush limits to SdkConfig through a queued applyConfig that
     * clamps each one. Every setter logs any Throwable and still returns this, so chained calls
     * continue.
     */
    class Builder(
        /**
         * Nelo Server URL setter.
         */
        reportServer: String?,
        /**
         * Nelo Token setter.
         */
        txtToken: String?,
        /**
         * Your app version
         */
        projectVersion: String?
    ) : LoggerBuilder<Builder>(reportServer, txtToken, projectVersion) {
        /**
         * build calls getLogger().setEnabled with this value, so without enableInternalLog the
         * internal logger is switched off at build.
         */
        private var internalLogEnabled: Boolean = false
        private var crashDialogTitle: String? = null
        private var crashDialogText: String? = null
        private var collectLogcatMain: Boolean = false
        /**
         * 16 × 1024 × 1024 = 16777216. applyConfig compares against that literal to spot a
         * non-default size in a secondary process, so change both together.
         */
        private var cacheSize: Long = 16L * 1024 * 1024
        private var flushTriggerSize = 100
        private var flushInterval: Long = 5000
        /**
         * Written to CrashReportConfig by applyCrashDialog, replacing any mode set earlier through
         * AppLogger.setCrashReportMode.
         */
        private var crashReportMode: CrashReportMode = CrashReportMode.SILENT
        private var enableAnr: Boolean = true
        /**
         * Written to SdkConfig at the start of build, before the logger is created. Unlike
         * AppLogger.setTrackingConsent, it triggers neither a flush nor a clear.
         */
        private var trackingConsent = TrackingConsent.GRANTED
        /**
         * applyConfig hands this value to SdkConfig.setUploadTimeoutMs.
         */
        private var sessionTrackingIntervalMillis: Long = 30000


        fun enableCollectLogcatMainForCrash(): Builder {
            try {
                getLogger().debug("Builder.enableCollectLogcatMainForCrash")
                // Only records the flag; it reaches CrashReportConfig when build runs
                // applyCrashDialog.
                collectLogcatMain = true
            } catch (e: Throwable) {
                getLogger().info("enableCollectLogcatMainForCrash error", e)
            }
            return this
        }

        /**
         * To enable internal logging, so we can Logcat the output to console
         *
         * @return The builder
         */
        fun enableInternalLog(): Builder {
            try {
                internalLogEnabled = true
                // Turns the internal logger on right away, so the debug calls in later setters are
                // logged. build sets it again from internalLogEnabled.
                getLogger().setEnabled(true)
            } catch (e: Throwable) {
                getLogger().info("enableInternalLog error", e)
            }
            return this
        }

        /**
         * [ANR report and the relative data logs collection] is on by default, set
         * @param enableAnr false if you really don't need it
         *
         * @return The builder
         */
        fun setAnrDetection(enableAnr: Boolean): Builder {
            try {
                getLogger().debug("Builder.setAnrDetection $enableAnr")
                // Read once in build: true starts AnrReporter after a successful build and false
                // skips it. Once built, build returns early, so later changes are never read.
                this.enableAnr = enableAnr
            } catch (e: Throwable) {
                getLogger().info("setAnrDetection error", e)
            }
            return this
        }

        /**
         * Pushes the builder's crash settings into CrashReportConfig. A null title or text falls
         * back to a default chosen by isWatchDevice, with shorter wording on watches. That
         * fallback reads appContext, so init must have run first, or the read throws and build's
         * catch logs it.
         */
        private fun applyCrashDialog() {
            CrashReportConfig.setEnabled(collectLogcatMain)
            CrashReportConfig.setReportMode(crashReportMode)
            if (crashDialogTitle != null) {
                CrashReportConfig.setTitle(crashDialogTitle!!)
            } else {
                CrashReportConfig.setTitle(if (isWatchDevice(appContext)) "App crashed" else "App has crashed.")
            }
            if (crashDialogText != null) {
                CrashReportConfig.setMessage(crashDialogText!!)
            } else {
                CrashReportConfig.setMessage(if (isWatchDevice(appContext)) "Send crash to us?" else "An unexpected error occurred forcing the application to stop. Please help us fix this by sending us error data, all you have to do is click OK.")
            }
        }

        fun setCrashDialogText(crashDialogText: String): Builder {
            try {
                getLogger().debug("Builder.setCrashDialogText $crashDialogText")
                this.crashDialogText = crashDialogText
            } catch (e: Throwable) {
                getLogger().info("setCrashDialogText error", e)
            }
            return this
        }

        fun setCrashDialogTitle(crashDialogTitle: String): Builder {
            try {
                getLogger().debug("Builder.setCrashDialogTitle $crashDialogTitle")
                this.crashDialogTitle = crashDialogTitle
            } catch (e: Throwable) {
                getLogger().info("setCrashDialogTitle error", e)
            }
            return this
        }

        fun setCrashReportMode(crashReportMode: CrashReportMode): Builder {
            try {
                getLogger().debug("Builder.setCrashReportMode $crashReportMode")
                this.crashReportMode = crashReportMode
            } catch (e: Throwable) {
                getLogger().info("setCrashReportMode error", e)
            }
            return this
        }

        /**
         * The number of new logs to reach [50, 200], trigger report, the default value is 100.
         */
        fun setFlushTriggerSize(flushTriggerSize: Int): Builder {
            try {
                getLogger().debug("Builder.setFLushTriggerSize $flushTriggerSize")
                // Stored as given; applyConfig clamps it, so 20 becomes 50 and 300 becomes 200,
                // and logs the range message.
                this.flushTriggerSize = flushTriggerSize
            } catch (e: Throwable) {
                getLogger().info("setFLushTriggerSize error", e)
            }
            return this
        }

        /**
         * The logs reporting interval, the unit is milliseconds,
         * Configurable range is [5*1000, 30*1000], the default value is 5*1000
         */
        fun setFlushInterval(flushInterval: Long): Builder {
            try {
                getLogger().debug("Builder.setFlushInterval $flushInterval")
                // Stored unclamped; applyConfig limits it to 5000–30000 ms, so 1000 becomes 5000.
                this.flushInterval = flushInterval
            } catch (e: Throwable) {
                getLogger().info("setFlushInterval error", e)
            }
            return this
        }

        /**
         * Configure the maximum space used to buffer logs, The configurable range is [10MiB, 30MiB],
         * units in bytes, the default value is 16MiB.
         * Note: If the project has multiple processes using NeloSDK, you can only configure
         * the main process, and the remaining processes will be invalidated.
         */
        fun setMaxCacheSize(maxCacheSizeInByte: Long): Builder {
            try {
                val loggerLocal = getLogger()
                loggerLocal.debug("Builder.setMaxCacheSize $maxCacheSizeInByte")
                // Stored unclamped; applyConfig clamps it to 10485760–31457280 bytes (10–30 MiB)
                // and applies it only in the main process.
                this.cacheSize = maxCacheSizeInByte
            } catch (e: Throwable) {
                getLogger().info("setMaxCacheSize error", e)
            }
            return this
        }

        /**
         * Runs from TrackEventQueue after a successful build, outside build's lock. Each limit is
         * clamped, written to SdkConfig and read back; a read-back that differs from the input
         * means it was out of range, so an info message is logged.
         */
        private fun applyConfig() {
            SdkConfig.setUploadTimeoutMs(sessionTrackingIntervalMillis)

            // Tries the builder's context first, then appContext only if it is set, so this check
            // never reads an uninitialized lateinit.
            if (AppInfoUtils.isMainProcess(this.context) || (AppLogger::appContext.isInitialized && AppInfoUtils.isMainProcess(
                    appContext
                ))
            ) {
                // For example, 5242880 (5 MiB) clamps to 10485760, which differs from the input
                // and triggers the range message. 20971520 (20 MiB) passes through unchanged.
                SdkConfig.setMaxEventBytes(
                    SdkConfig.clampLong(
                        cacheSize,
                        10485760L,
                        31457280L
                    )
                )
                if (SdkConfig.getMaxEventBytes() != cacheSize) {
                    getLogger().info(
                        "cacheSize configurable range is [10485760, 31457280], input = $cacheSize"
                    )
                }
                // Only the main process commits the clamped size to storage.
                StorageAdapter.commitCacheSize(SdkConfig.getMaxEventBytes())
            } else if (16777216L != cacheSize) {
                getLogger().error("cacheSize can only be set in the main process, ignored")
            }

            SdkConfig.setMaxCacheItems(SdkConfig.clampInt(flushTriggerSize, 50, 200))
            if (SdkConfig.getMaxCacheItems() != flushTriggerSize) {
                getLogger().info("flushTriggerSize configurable range is [50, 200], input = $flushTriggerSize")
            }
            SdkConfig.setFlushIntervalMs(
                SdkConfig.clampLong(
                    flushInterval,
                    5000,
                    30000
                )
            )
            if (SdkConfig.getFlushIntervalMs() != flushInterval) {
                getLogger().info("flushInterval configurable range is [5000, 30000], input = $flushInterval")
            }
            getLogger().debug(
                "config set: cacheSize = " + SdkConfig.getMaxEventBytes() +
                        ", flushTriggerSize = " + SdkConfig.getMaxCacheItems() + ", flushInterval = " + SdkConfig.getFlushIntervalMs()
            )
        }

        /**
         * Session tracking interval in milliseconds, the default value is 30000.
         */
        fun setSessionTrackingInterval(intervalMillis: Long): Builder {
            try {
                getLogger().debug("Builder.setSessionTrackingIntervalMillis $intervalMillis")
                sessionTrackingIntervalMillis = intervalMillis
            } catch (e: Throwable) {
                getLogger().info("setSessionTrackingIntervalMillis error", e)
            }
            return this
        }

        /**
         * Tracking consent switch (default GRANTED), applied when the AppLogger is built.
         */
        fun setTrackingConsent(trackingConsent: TrackingConsent): Builder {
            try {
                getLogger().debug("Builder.setTrackingConsent $trackingConsent")
                this.trackingConsent = trackingConsent
            } catch (e: Throwable) {
                getLogger().info("setTrackingConsent error", e)
            }
            return this
        }

        /**
         * A call after a successful build only logs and returns the existing logger. Consent and
         * the internal-log switch are applied before super.build, and crash settings right after.
         * Only a logger not backed by NoOpLogHandler marks the SDK built and starts config, ANR
         * and NDK setup. Any Throwable is logged and the current logger is returned.
         */
        override fun build(): NeloLogger {
            try {
                synchronized(AppLogger::class.java) {
                    if (built.get()) {
                        getLogger().info("AppLogger has already been built, please use Logger instead of AppLogger if you want build another~")
                        return AppLogger.logger
                    }

                    getLogger().setEnabled(internalLogEnabled)
                    getLogger().debug("Start building App Logger")
                    SdkConfig.setConsent(trackingConsent)

                    // Replaces the shared logger even when the result is NoOpLogHandler-backed, so
                    // getInstance returns whatever this build produced.
                    AppLogger.logger = super.build()
                    applyCrashDialog()

                    // Failure is judged by handler type alone. built stays false, so a later build
                    // call can try again.
                    if (logger.getHandler() is NoOpLogHandler) {
                        getLogger().info("Builder App Logger failed~")
                        builder = this
                    } else {
                        // Config is queued rather than applied inline, so clamping and storage
                        // writes happen outside this lock.
                        TrackEventQueue.addTrackEventTask { applyConfig() }
                        // Set before NdkIntegration runs, so its getInstance call does not log the
                        // not-built hint.
                        built.set(true)
                        if (enableAnr) AnrReporter.start()
                        // Looks the NDK class up by reflection and only logs when the class is
                        // absent.
                        NdkIntegration().install()
                    }
                }
            } catch (e: Throwable) {
                getLogger().error("build AppLogger error", e)
            }
            return logger
        }
    }
}
