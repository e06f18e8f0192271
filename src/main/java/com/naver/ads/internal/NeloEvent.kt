/*
 * Builds log events for a remote log endpoint, saves each one to the file cache, and later reads
 * the saved files back, grouped by endpoint URL. The three public create functions each pass a
 * file-name prefix and a filling block to enqueueEvent. enqueueEvent waits for the app identity
 * and then calls buildEvent. buildEvent puts the shared device, app and network fields into a JSON
 * body, runs the block, picks a free file name, and writes the event to disk. The file holds the
 * wrapper JSON from toString, with fileName, neloUrl and requestBody. fromJson parses that wrapper
 * and groupByNeloUrl uses it to rebuild events.
 */
package com.naver.ads.internal

import android.content.Context
import android.os.Parcelable
import annotations.PublicApi
import appinfo.Identity
import appinfo.DeviceInfo2
import appinfo.PackageInfo2
import ads.bootstrap.AppContextHolder
import ads.bootstrap.DeviceReport
import ads.bootstrap.FallbackAds
import ads.bootstrap.FeatureFlags
import ads.bootstrap.FileCache
import ads.bootstrap.getCauseString
import ads.bootstrap.stackTraceToString
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.getResultOrNull
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import ads.bootstrap.NetworkVpnMonitor
import app.device.Preconditions
import kotlinx.parcelize.Parcelize
import androidx.annotation.WorkerThread
import naver.ads.nelo.NeloLogger
import naver.ads.nelo.NeloReportOptions
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * Holds one saved event. requestBody is the finished, indented JSON body. Parcelize generates the
 * Parcelable code, so instances can be passed in a Bundle or Intent.
 */
@Parcelize
public data class NeloEvent(
    val fileName: String,
    val neloUrl: String,
    val requestBody: String,
) : Parcelable {
    /**
     * The three public keys name the wrapper fields that toJson writes and fromJson reads. The
     * internal keys are body fields that other classes in this module may also refer to.
     */
    public companion object {
        internal const val APP_NAME_KEY = "appName"
        internal const val APP_VERSION_KEY = "appVersion"
        internal const val APP_PACKAGE_NAME_KEY = "appPackageName"
        internal const val APP_INSTALLER_PACKAGE_NAME_KEY = "appInstallerPackageName"
        internal const val IS_EMULATOR_KEY = "isEmulator"
        internal const val BREADCRUMBS_KEY = "breadcrumbs"
        internal const val AD_ID_KEY = "adId"
        internal const val IS_LIMIT_AD_TRACKING_ENABLED_KEY = "isLimitAdTrackingEnabled"
        internal const val APP_SET_ID_KEY = "appSetId"
        internal const val UNKNOWN_VALUE = "Unknown"
        public const val FILE_NAME_KEY: String = "FILE_NAME"
        public const val NELO_URL_KEY: String = "NELO_URL"
        public const val REQUEST_BODY_KEY: String = "REQUEST_BODY"

        /**
         * These keys are only used inside the request body that buildEvent assembles.
         */
        private const val TXT_TOKEN_KEY = "txtToken"
        private const val PROJECT_VERSION_KEY = "projectVersion"
        private const val PLATFORM_KEY = "platform"
        private const val LOG_LEVEL_KEY = "logLevel"
        private const val LOG_SOURCE_KEY = "logSource"
        private const val LOG_TIME_KEY = "logTime"
        private const val DMP_DATA_KEY = "DmpData"
        private const val NELO_SDK_KEY = "NeloSDK"
        private const val LOG_TYPE_KEY = "logType"
        private const val ULOG_ID_KEY = "@ulogId"
        private const val BODY_KEY = "body"
        private const val DEVICE_ID_KEY = "DeviceId"
        private const val USER_ID_KEY = "UserId"
        private const val NETWORK_TYPE_KEY = "NetworkType"
        private const val LOCALE_KEY = "Locale"
        private const val CARRIER_KEY = "Carrier"
        private const val ROOTED_KEY = "Rooted"
        private const val COUNTRY_CODE_KEY = "CountryCode"
        private const val DEVICE_MODEL_KEY = "DeviceModel"
        private const val MANUFACTURER_KEY = "manufacturer"
        private const val EXCEPTION_KEY = "Exception"
        private const val CAUSE_KEY = "Cause"
        private const val ERROR_CATEGORY_KEY = "errorCategory"

        private const val PRIVATE_DNS_ACTIVE_KEY = "privateDnsActive"
        private const val PRIVATE_DNS_SERVER_NAME_KEY = "privateDnsServerName"
        private const val VPN_IN_USE_KEY = "vpnInUse"
        private const val SCREEN_WIDTH_KEY = "screenWidth"
        private const val SCREEN_HEIGHT_KEY = "screenHeight"
        private const val NAS_VERSION_KEY = "nasVersion"

        /**
         * Tag used by the warning in fromJson when a stored wrapper cannot be parsed.
         */
        private val LOG_TAG: String = NeloEvent::class.java.simpleName

        @PublicApi
        @JvmStatic
        public fun createCrashEvent(
            context: Context,
            neloReportOptions: NeloReportOptions,
            throwable: Throwable,
        ): Deferred<NeloEvent> {
            // Runs after the shared fields are set, so any key it writes replaces the shared value
            // for that key.
            return enqueueEvent(neloReportOptions, "nelo_crash_log_") { baseEvent ->
                with(baseEvent) {
                    put(LOG_LEVEL_KEY, "FATAL")
                    put(LOG_SOURCE_KEY, "CrashDump")
                    put(
                        DMP_DATA_KEY,
                        DeviceReport.buildReport(context, throwable)
                    )
                    // With org.json, putting a null value removes the key, so a throwable without
                    // a message leaves no body field at all.
                    put(BODY_KEY, throwable.message)
                    put(CAUSE_KEY, throwable.getCauseString())
                    // The breadcrumbs are turned into a string now, so the event keeps the trail
                    // as it was when the event was created.
                    put(
                        BREADCRUMBS_KEY,
                        NeloReporter.getConfigInstance().breadcrumbs.toString()
                    )
                }
            }
        }

        @PublicApi
        @JvmStatic
        public fun createErrorEvent(
            neloReportOptions: NeloReportOptions,
            errorCategory: NeloErrorCategory,
            throwable: Throwable,
            data: Map<String, String>,
        ): Deferred<NeloEvent> {
            return enqueueEvent(neloReportOptions, "nelo_error_log_") { json ->
                with(json) {
                    put(LOG_LEVEL_KEY, "ERROR")
                    put(ERROR_CATEGORY_KEY, errorCategory.key)
                    put(EXCEPTION_KEY, throwable.stackTraceToString())
                    put(BODY_KEY, throwable.message)
                    put(CAUSE_KEY, throwable.getCauseString())
                    put(
                        BREADCRUMBS_KEY,
                        NeloReporter.getConfigInstance().breadcrumbs.toString()
                    )
                    // Caller data goes in last and can override any earlier key. For example, data
                    // containing "logLevel" to "WARN" replaces the "ERROR" set above.
                    data.forEach {
                        put(it.key, it.value)
                    }
                }
            }
        }

        @PublicApi
        @JvmStatic
        public fun createLogEvent(
            neloReportOptions: NeloReportOptions,
            message: String,
            data: Map<String, String>,
        ): Deferred<NeloEvent> {
            // Same flow as the error event, but with no exception or cause fields.
            return enqueueEvent(neloReportOptions, "nelo_normal_log_") { json ->
                with(json) {
                    put(LOG_LEVEL_KEY, "DEBUG")
                    put(BODY_KEY, message)
                    data.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            }
        }

        /**
         * buildEvent receives the identity Deferred itself and checks isSuccessful there, so a
         * failed identity lookup still produces an event that uses the fallback identity.
         */
        internal fun enqueueEvent(
            neloReportOptions: NeloReportOptions,
            fileNamePrefix: String,
            block: (JSONObject) -> Unit,
        ): Deferred<NeloEvent> {
            return AppContextHolder.requestIdentity()
                .continueWith {
                    buildEvent(fileNamePrefix, neloReportOptions, block, it)
                }
        }

        private fun buildEvent(
            fileNamePrefix: String,
            neloReportOptions: NeloReportOptions,
            block: (JSONObject) -> Unit,
            deferred: Deferred<Identity>,
        ): NeloEvent {

            // The fallback identity is used both when the lookup fails and when it succeeds with a
            // null result.
            val identity = if (deferred.isSuccessful) {
                deferred.result ?: FallbackAds.defaultIdentity()
            } else {
                FallbackAds.defaultIdentity()
            }

            val neloLogger = NeloLogger
            val sessionInfo: PackageInfo2 = neloLogger.sessionInfo
            val logSender: DeviceInfo2 = neloLogger.logSender
            // This value serves twice: as the UserId field and as the fallback DeviceId when no
            // usable session id exists.
            val currentUserId: String = FeatureFlags.userIdFlag.value

            // An all-zero ad id counts as missing
            val deviceId =
                identity.sessionId?.takeIf { it != "00000000-0000-0000-0000-000000000000" }
                    ?: currentUserId

            // If no state callbacks are registered, privateDnsActive becomes false and the server
            // name becomes "Unknown".
            val networkStateCallbacks = NeloReporter.getStateCallbacks()
            val networkState = networkStateCallbacks?.snapshot()
            val isPrivateDnsActive = networkState?.privateDnsActive ?: false
            val serverName = networkState?.privateDnsServerName

            val screenWidth = logSender.batteryLevel?.toString() ?: UNKNOWN_VALUE
            val screenHeight = logSender.dpi?.toString() ?: UNKNOWN_VALUE

            // Captured once, so the logTime field and the seconds in the file name come from the
            // same instant.
            val now = System.currentTimeMillis()

            // Fields are written in this order: shared fields, then neloReportOptions.extras, then
            // the caller's block. A later put with the same key replaces an earlier one, so the
            // block overrides extras and extras override shared fields.
            val event = JSONObject().apply {
                put(
                    TXT_TOKEN_KEY,
                    neloReportOptions.neloTextToken
                )
                put(PROJECT_VERSION_KEY, neloReportOptions.projectVersion)
                put(PLATFORM_KEY, DeviceReport.androidVersion)
                put(LOG_TIME_KEY, now)
                put(NELO_SDK_KEY, "http-sdk_0.0.1")
                put(LOG_TYPE_KEY, "symelor-log")
                // Combines the device id with a random UUID, so two events from the same device in
                // the same millisecond still get different ids.
                put(
                    ULOG_ID_KEY,
                    "$deviceId-${UUID.randomUUID()}"
                )
                put(DEVICE_ID_KEY, deviceId)
                put(USER_ID_KEY, currentUserId)
                put(NETWORK_TYPE_KEY, DeviceReport.networkName)
                put(LOCALE_KEY, logSender.locale?.language ?: UNKNOWN_VALUE)
                put(CARRIER_KEY, logSender.carrierName?.takeIf { it.isNotBlank() } ?: UNKNOWN_VALUE)
                put(ROOTED_KEY, if (logSender.isCharging) "Rooted" else "Not Rooted")
                put(COUNTRY_CODE_KEY, logSender.osVersion ?: UNKNOWN_VALUE)
                put(DEVICE_MODEL_KEY, logSender.deviceModel)
                put(MANUFACTURER_KEY, logSender.countryCode)
                put(NAS_VERSION_KEY, "1.13.6")

                put(APP_NAME_KEY, sessionInfo.name)
                put(APP_VERSION_KEY, sessionInfo.version)
                put(APP_PACKAGE_NAME_KEY, sessionInfo.packageName)
                put(APP_INSTALLER_PACKAGE_NAME_KEY, sessionInfo.appId)
                put(IS_EMULATOR_KEY, logSender.isRooted)
                // Unlike deviceId, this field records identity.sessionId without the takeIf filter
                // and falls back to "Unknown" only when it is null.
                put(AD_ID_KEY, identity.sessionId ?: UNKNOWN_VALUE)
                put(IS_LIMIT_AD_TRACKING_ENABLED_KEY, identity.isEnabled)
                put(APP_SET_ID_KEY, identity.adId ?: UNKNOWN_VALUE)

                put(PRIVATE_DNS_ACTIVE_KEY, isPrivateDnsActive)
                put(PRIVATE_DNS_SERVER_NAME_KEY, serverName ?: UNKNOWN_VALUE)
                put(VPN_IN_USE_KEY, NetworkVpnMonitor.isVpnInUse())
                put(SCREEN_WIDTH_KEY, screenWidth)
                put(SCREEN_HEIGHT_KEY, screenHeight)

                neloReportOptions.extras.forEach {
                    put(it.key, it.value)
                }

                block(this)
            }

            // Indented by two spaces. This string is what is sent as the request body.
            val formattedEvent = event.toString(2)
            // Seconds, not milliseconds: logTime 1700000000123 gives
            // "nelo_error_log_1700000000.json". A name already taken moves on to the next free
            // second, so FileCache's "prefix<digits>.json" pattern still matches.
            var seconds = now / 1000
            // FileCache.getFile returns non-null for a name that exists, so the loop stops at the
            // first free second. For example, if nelo_error_log_1700000000.json and
            // ...1700000001.json both exist, the event gets ...1700000002.json.
            while (FileCache.getFile(fileNamePrefix + seconds + ".json") != null) seconds++
            val fileName = fileNamePrefix + seconds + ".json"

            val neloEvent = NeloEvent(fileName, neloReportOptions.neloUrl, formattedEvent)

            // The file receives neloEvent.toString(), which is the three-key wrapper JSON, not the
            // bare body. fromJson expects exactly this layout when the file is read back.
            val crashFileName = neloEvent.fileName

            val isFileWrited = FileCache.writeFile(
                crashFileName,
                neloEvent.toString()
            )

            // Comparing with == true means both a false and a null result from writeFile throw an
            // IllegalStateException carrying this message.
            check(isFileWrited == true) {
                "Failed to write the crash event file. fileName: $crashFileName"
            }

            return neloEvent
        }

        @PublicApi
        @JvmStatic
        public fun fromJson(jsonObject: JSONObject): NeloEvent? {
            // The return inside the lambda returns from fromJson directly on success. If getString
            // throws, for example because a key is missing, the exception is caught, logged
            // through onFailure, and getOrNull yields null.
            return kotlin.runCatching {
                return NeloEvent(
                    fileName = jsonObject.getString(FILE_NAME_KEY),
                    neloUrl = jsonObject.getString(NELO_URL_KEY),
                    requestBody = jsonObject.getString(REQUEST_BODY_KEY),
                )
            }.onFailure {
                NasLogger.warn(LOG_TAG, "Failed to unmarshall NeloEvent. ${it.message}")
            }.getOrNull()
        }

        @PublicApi
        @WorkerThread
        @JvmStatic
        public fun groupByNeloUrl(files: List<File>): Map<String, List<NeloEvent>> {
            // Reading the files happens on the calling thread, so this check stops callers from
            // doing that work on the main thread.
            Preconditions.checkNotMainThread()
            // Only each file's name is used, because FileCache resolves the name itself. Files
            // that cannot be read, or whose wrapper does not parse, are dropped by mapNotNull.
            // Kotlin's groupBy keeps the input order within each URL's list.
            return files.mapNotNull {
                val fileName = it.name
                FileCache.readJsonFile(fileName)?.let(::fromJson)
            }.groupBy { it.neloUrl }
        }
    }

    /**
     * Produces the wrapper that buildEvent writes to disk through toString and that fromJson reads
     * back. It uses the same three keys in both directions.
     */
    @Throws(JSONException::class)
    public fun toJson(): JSONObject {
        return JSONObject().apply {
            put(FILE_NAME_KEY, fileName)
            put(NELO_URL_KEY, neloUrl)
            put(REQUEST_BODY_KEY, requestBody)
        }
    }

    override fun toString(): String {
        // Replaces the toString that data classes generate by default. If building the JSON
        // throws, it returns fixed error text, and fromJson would later reject that text because
        // it lacks the keys.
        return runCatching { toJson().toString(2) }.getOrDefault("Error forming toString output.")
    }
}
