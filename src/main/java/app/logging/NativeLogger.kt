/*
 * A NeloLogger for NDK use that stamps each logged record with SDK-version and platform attributes
 * and routes native crash dump files by the configured crash report mode. Crash reporting and the
 * crash dialog both need the handler to be a NeloLogHandler; if it isn't, they log and return.
 * NdkBuilder runs the shared build and then returns the builder's logger field through
 * wrapHandler.
 */
package app.logging

import android.os.Build
import app.log.LogHandler
import app.log.NeloLogHandler
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.LogLevel
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.log.FileAttribute
import crash.CrashHandler
import device.getLogger
import reporting.CrashReportConfig
import reporting.SdkConfig
import java.io.File
import kotlin.jvm.JvmOverloads

class NativeLogger(
    handler: LogHandler
) : NeloLogger(handler) {
    /**
     * Prefix for this class's debug and error messages.
     */
    private val loggerName = "NativeLogger"

    override fun log(
        level: LogLevel,
        message: String,
        throwable: Throwable?,
        localAttributes: Map<String, Any?>,
        timestamp: Long?,
        isWithLogcat: Boolean
    ) {
        // Any exception while building attributes or handling the record is logged at verbose
        // level and swallowed, so log never throws to its caller.
        try {
            if (localAttributes.isNotEmpty()) {
                getLogger().debug("$loggerName handleLog, localAttributes = $localAttributes")
            }

            val attributes = filterAttributes(localAttributes)
                .also { attr ->
                    attr["NeloSDK"] = getSdkVersion()
                    // Set after filtering, so these two keys replace any caller-supplied values
                    // with the same names.
                    attr["Platform"] = getPlatform()
                }

            handler.handleLog(level, message, throwable, attributes, timestamp, isWithLogcat)
        } catch (e: Exception) {
            getLogger().verbose("$loggerName handle log error", e)
        }
    }

    /**
     * JvmOverloads makes Java overloads for the defaults; a null message is logged as the string
     * "null".
     */
    @JvmOverloads
    fun logFatal(
        message: String?,
        throwable: Throwable? = null,
        attributes: Map<String, Any?> = emptyMap()
    ): Unit = log(LogLevel.FATAL, message.toString(), throwable, attributes)

    fun handleNativeCrash(nativeCrashPath: String) {
        try {
            getLogger().debug("$loggerName, calling nativeCrash from native, nativeCrashPath = $nativeCrashPath")

            // Nothing is reported until AppLogger has been built, and the dump file is left in
            // place.
            if (!AppLogger.built.get()) {
                getLogger().verbose("nativeCrash AppLogger not built yet, handing crash back")
                return
            }

            // Without consent the method returns before any mode is applied, so the dump file is
            // neither sent nor deleted.
            if (SdkConfig.consent == TrackingConsent.NOT_GRANTED) {
                getLogger().verbose("nativeCrash trackingConsent is NOT_GRANTED, handing crash back")
                return
            }

            when (CrashReportConfig.reportMode) {
                CrashReportMode.SILENT -> {
                    getLogger().debug("nativeCrash CrashReportMode is SILENT.")
                    reportNativeCrashSilently(nativeCrashPath)
                }

                CrashReportMode.DIALOG -> {
                    getLogger().debug("nativeCrash CrashReportMode is DIALOG.")
                    showNativeCrashDialog(nativeCrashPath)
                }

                CrashReportMode.NONE -> {
                    getLogger().debug("nativeCrash CrashReportMode is NONE. deleting $nativeCrashPath")
                    // In NONE mode the dump is discarded without being reported.
                    File(nativeCrashPath).delete()
                }

                else -> {}
            }
        } catch (t: Throwable) {
            getLogger().verbose("nativeCrash error", t)
        }
    }

    fun showNativeCrashDialog(nativeCrashPath: String) {
        if (handler !is NeloLogHandler) {
            getLogger().verbose("nativeCrashDialog, The Logger has no NeloLogHandler")
            return
        }

        // The dump is attached as a file attribute named DmpData that points at the path; the
        // handler builds the crash log from it.
        val dmpData = FileAttribute("DmpData", nativeCrashPath)
        val log = (handler as NeloLogHandler).buildNativeCrashLog(
            "Android NDK Crash",
            dmpData
        )

        CrashHandler.handleNativeCrashDialog(log)
    }

    fun reportNativeCrashSilently(nativeCrashPath: String) {
        if (handler !is NeloLogHandler) {
            getLogger().verbose("nativeCrashSilent, The Logger has no NeloLogHandler")
            return
        }

        val dmpData = FileAttribute("DmpData", nativeCrashPath)
        (handler as NeloLogHandler).handleNativeCrash("Android NDK Crash", dmpData)
    }

    fun setLogLevelFromInt(logLevel: Int) {
        super.setLogLevel(LogLevel.of(logLevel))
    }

    /**
     * Platform and NeloSDK come from the same companion functions log uses to stamp records; every
     * other key is asked of the handler. A null key yields null.
     */
    override fun getAttribute(key: String?): String? {
        try {
            when {
                key == null -> {
                    getLogger().error("$loggerName getAttribute, the key is null")
                    return null
                }

                key == "Platform" -> return getPlatform()
                key == "NeloSDK" -> return getSdkVersion()
                else -> return handler.getAttribute(key)
            }
        } catch (e: Exception) {
            getLogger().verbose("$loggerName getAttribute error", e)
        }

        return null
    }

    class NdkBuilder(
        reportServer: String?,
        txtToken: String?,
        projectVersion: String?
    ) : LoggerBuilder<NdkBuilder>(reportServer, txtToken, projectVersion) {
        /**
         * Its return type is LoggerBuilder<NdkBuilder>, not NdkBuilder, so Kotlin callers see the
         * base builder type when chaining.
         */
        fun setLogLevelFromInt(logLevel: Int): LoggerBuilder<NdkBuilder> =
            setLogLevel(LogLevel.of(logLevel))

        override fun build(): NeloLogger {
            // The result of super.build is not used; the logger field holds the built logger on
            // success, and otherwise whatever it held before, the no-op logger on a first attempt.
            super.build()
            return logger.wrapHandler()
        }
    }

    companion object {
        fun getSdkVersion(): String = "android-ndklite-sdk_1.11.1"
        /**
         * For example, OS release "14" yields "AndroidNDK(14)".
         */
        fun getPlatform(): String = Build.VERSION.RELEASE.let { "AndroidNDK($it)" }
    }
}
