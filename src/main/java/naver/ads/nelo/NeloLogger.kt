/*
 * Static facade for the log reporter, callable from Java. Identity, device and package info are
 * read straight from the shared app context holder, and log calls pass through to the reporter.
 * The Pairs variants turn their varargs into a map and then delegate to the map variants.
 */
package naver.ads.nelo

import appinfo.DeviceInfo2
import appinfo.Identity
import appinfo.PackageInfo2
import annotations.PublicApi
import com.naver.ads.deferred.Deferred
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.internal.NeloReporter
import ads.bootstrap.AdsInitializer
import ads.bootstrap.AppContextHolder

object NeloLogger {

    @PublicApi
    @JvmStatic
    val deferredConfig: Deferred<Identity>
        get() = AppContextHolder.deferredConfig

    @PublicApi
    @JvmStatic
    val config: Identity
        get() = AppContextHolder.config

    @PublicApi
    @JvmStatic
    fun getVersion(): String {
        // Returns an empty string instead of null when no application context is available yet.
        return AppContextHolder.getApplicationContext()?.let { AdsInitializer.resolveUserAgent(it) }.orEmpty()
    }

    @PublicApi
    @JvmStatic
    fun logMessage(message: String, data: Map<String, String>) {
        NeloReporter.reportLog(message, data)
    }

    @PublicApi
    @JvmStatic
    fun logMessagePairs(message: String, vararg data: Pair<String, String>) {
        // With duplicate keys the later pair wins, since mapOf keeps the last value given for a
        // key.
        logMessage(message, mapOf(*data))
    }

    @PublicApi
    @JvmStatic
    fun logError(errorCategory: NeloErrorCategory, th: Throwable, data: Map<String, String>) {
        NeloReporter.reportError(errorCategory, th, data)
    }

    @PublicApi
    @JvmStatic
    fun logErrorPairs(
        errorCategory: NeloErrorCategory,
        th: Throwable,
        vararg data: Pair<String, String>
    ) {
        logError(errorCategory, th, mapOf(*data))
    }

    val sessionInfo: PackageInfo2
        get() = AppContextHolder.sessionInfo

    val eventSender: DeviceInfo2
        get() = AppContextHolder.eventSender

    val logSender: DeviceInfo2
        get() = AppContextHolder.logSender
}
