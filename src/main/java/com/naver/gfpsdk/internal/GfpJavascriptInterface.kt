/*
 * Exposes two JavaScript-callable methods to a WebView page: one gathers SDK and device values and
 * returns them as a compact JSON string, the other stores a nac value sent by the page in shared
 * preferences. Each call reports what it produced to the optional BridgeCallback. The JSON comes
 * from string templates in AppEnvParam and DeviceEnvParam and is then stripped of whitespace
 * outside quoted values.
 */
package com.naver.gfpsdk.internal

import android.webkit.JavascriptInterface
import com.naver.gfpsdk.GfpSdk
import naver.ads.nelo.NeloLogger
import org.json.JSONObject

internal class GfpJavascriptInterface(
    private val callback: BridgeCallback? = null,
) {
    companion object {
        const val BRIDGE_NAME = "namAppSDKBridge"
        const val NAC_KEY = "nac"
    }

    @JavascriptInterface
    fun getAppEnvironment(): String {
        val sdkVersion = GfpSdk.getSdkProperties().sdkVersion
        val config = NeloLogger.config
        val device = NeloLogger.logSender
        // A missing key yields the empty default, and orEmpty also turns a null result into an
        // empty string, so nac is never null.
        val nac = InternalGfpSdk.nacPreferences.getString(NAC_KEY, "").orEmpty()
        return AppEnvParam(
            sdkName = "ANDROID",
            sdkVersion = sdkVersion,
            adid = config.sessionId,
            limitAdTracking = config.isEnabled,
            nac = nac,
            device = DeviceEnvParam(
                make = device.countryCode,
                carrier = device.carrierName,
                model = device.deviceModel,
                os = "ANDROID",
                osVersion = device.timeZone,
                height = device.screenHeight,
                width = device.screenWidth
            )
        ).apply {
            // The callback receives this same object before it is serialized; with no callback the
            // object is only serialized.
            callback?.onAppEnvironmentPosted(this)
        }.toJson().compactJson() // whitespace outside string values is stripped from the result
    }

    private fun String.compactJson(): String {
        val sb = StringBuilder(length)
        // inString tracks whether the scan is inside a quoted value, and escaped marks that the
        // previous character was a backslash, so an escaped quote such as \" does not end the
        // string. Example: { "a": "x y" } becomes {"a":"x y"}.
        var inString = false
        var escaped = false
        for (c in this) {
            if (inString) {
                sb.append(c)
                if (escaped) {
                    escaped = false
                } else if (c == '\\') {
                    escaped = true
                } else if (c == '"') {
                    inString = false
                }
            } else if (c == '"') {
                inString = true
                sb.append(c)
            } else if (!c.isWhitespace()) {
                sb.append(c)
            }
        }
        return sb.toString()
    }

    @JavascriptInterface
    fun updateNAC(json: String) {
        // JSONObject throws on malformed input, so in that case nothing is stored and the callback
        // is not reached.
        val json = JSONObject(json)
        val nac = json.optString(NAC_KEY)
        // optString gives an empty string for a missing key; a blank value leaves the stored nac
        // unchanged but is still passed to the callback.
        if (!nac.isNullOrBlank()) {
            InternalGfpSdk.nacPreferences.edit().putString(NAC_KEY, nac).apply()
        }
        callback?.onNacUpdated(nac)
    }

    interface BridgeCallback {
        fun onNacUpdated(nac: String?)
        fun onAppEnvironmentPosted(appEnvParam: AppEnvParam)
    }

    data class AppEnvParam(
        val sdkName: String,
        val sdkVersion: String,
        val adid: String?,
        val limitAdTracking: Boolean?,
        val nac: String,
        val device: DeviceEnvParam
    ) {
        fun toJson(): String {
            return """
            {
                "sdkName": "$sdkName",
                "sdkVersion": "$sdkVersion",
                "adid": "$adid",
                "limitAdTracking": $limitAdTracking,
                "nac": "$nac",
                "device": ${device.toJson()}
            }
        """.trimIndent()
        }
    }

    data class DeviceEnvParam(
        val make: String?,
        val carrier: String?,
        val model: String?,
        val os: String?,
        val osVersion: String?,
        val height: Int?,
        val width: Int?
    ) {
        fun toJson(): String {
            // Numeric values are unquoted, so a null height or width prints as the JSON literal
            // null.
            return """
            {
                "make": "$make",
                "carrier": "$carrier",
                "model": "$model",
                "os": "$os",
                "osVersion": "$osVersion",
                "height": $height,
                "width": $width
            }
        """.trimIndent()
        }
    }
}
