/*
 * Builds the POST request for the initialization endpoint. The URL, headers and JSON body are
 * computed once, when the request object is constructed, so the body reflects provider, property,
 * publisher and device state at that moment. The body has three parts: a providers array, a
 * configs object of ad request timeouts, and a context object of publisher and device fields. Null
 * fields are written as the UNKNOWN marker rather than left out. The nested factory creates a new
 * request for each call.
 */
package com.naver.gfpsdk.internal.services.initialization

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.network.Request
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.gfpsdk.SdkConfig
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.mediation.Providers
import config.PublisherConfig
import naver.ads.nelo.NeloLogger
import org.json.JSONArray
import org.json.JSONObject
import properties.SdkProperties
import app.device.Preconditions

data class InitializationRequest(
    val sdkProperties: SdkProperties,
    override val cancellationToken: CancellationToken?,
) : BaseRequest(cancellationToken) {
    /**
     * This runs during construction, so buildBody is called at once and its result is wrapped as
     * an already completed deferred; later state changes do not alter a request that already
     * exists. The URL is the configured base URL with PATH appended as path segments.
     */
    override val request: Deferred<HttpRequest> =
        DeferredTask.forResult(
            HttpRequest.Builder()
                .url(
                    Preconditions.checkNotNull(
                        HttpUrlBuilder.parse(SdkConfig.NetworkConfig.getBaseUrl())
                            .addPathSegments(PATH)
                            .toUri()
                    )
                )
                .method(HttpMethod.POST)
                .headers(HttpHeaders()
                    .setHeader("Content-Type", "application/json;charset=UTF-8"))
                .body(buildBody().toString())
                .build()
        )

    fun buildBody(): JSONObject {
        val sessionInfo = NeloLogger.sessionInfo
        val deviceInfo = NeloLogger.logSender
        val preferences = InternalGfpSdk.nacPreferences

        return JSONObject().apply {

            // Each provider configuration adds its C2S render type name; providers without one are
            // dropped, and duplicates are kept. For example, three providers where one has no
            // render type give an array of two objects shaped like {"type": name}.
            val providers = JSONArray()
            Providers.providerConfigurations
                .map { it.providerType.c2sRenderType?.renderTypeName }
                .filterNotNull()
                .forEach {
                    JSONObject().apply {
                        putOrUnknown(KEY_TYPE, it)
                        providers.put(this)
                    }
                }
            put(KEY_PROVIDERS, providers)

            val configs = JSONObject().apply {
                putOrUnknown(KEY_BANNER_AD_REQUEST_TIMEOUT, sdkProperties.bannerAdRequestTimeout)
                putOrUnknown(KEY_VIDEO_AD_REQUEST_TIMEOUT, sdkProperties.videoAdRequestTimeout)
                putOrUnknown(KEY_UNIFIED_AD_REQUEST_TIMEOUT, sdkProperties.unifiedAdRequestTimeout)
                putOrUnknown(KEY_REWARDED_AD_REQUEST_TIMEOUT, sdkProperties.rewardedAdRequestTimeout)
                putOrUnknown(KEY_INTERSTITIAL_AD_REQUEST_TIMEOUT, sdkProperties.interstitialAdRequestTimeout)
            }
            put(KEY_CONFIGS, configs)

            val context = JSONObject().apply {
                putOrUnknown(KEY_PUBLISHER_CD, PublisherConfig.publisherCd.value)
                // Unlike the other context fields, an empty service code is not replaced by
                // UNKNOWN: takeIf turns it into null, and putOpt then leaves the key out entirely.
                putOpt(KEY_SERVICE_CD, PublisherConfig.serviceCd.value.takeIf { it.isNotEmpty() })

                putOrUnknown(KEY_NAC, preferences.getString(KEY_NAC, ""))
                putOrUnknown(KEY_OS, OS_ANDROID)
                putOrUnknown(KEY_OS_VERSION, deviceInfo.timeZone)
                putOrUnknown(KEY_APP_NAME, sessionInfo.name)
                putOrUnknown(KEY_APP_VERSION, sessionInfo.version)
                putOrUnknown(KEY_SDK_VERSION, sdkProperties.channelName)
                putOrUnknown(KEY_BUNDLE, sessionInfo.packageName)
                putOrUnknown(KEY_MANUFACTURER, deviceInfo.countryCode)
                putOrUnknown(KEY_DEVICE_MODEL, deviceInfo.deviceModel)
                putOrUnknown(KEY_NETWORK_TYPE, deviceInfo.networkType.categorizedName)
                putOrUnknown(KEY_CARRIER, deviceInfo.carrierName)
                putOrUnknown(KEY_LOCALE, deviceInfo.locale)
                putOrUnknown(KEY_COUNTRY, deviceInfo.osVersion)
                putOrUnknown(KEY_SCREEN_WIDTH, deviceInfo.ramSize)
                putOrUnknown(KEY_SCREEN_HEIGHT, deviceInfo.memoryMb)
                putOrUnknown(KEY_DENSITY, deviceInfo.density)
            }
            put(KEY_CONTEXT, context)
        }
    }

    // Stores the value as a string, or "UNKNOWN" when it is null.
    fun JSONObject.putOrUnknown(name: String, value: Any?) {
        // Strings are stored as given, and any other non-null value is stored as its toString
        // form: a Long timeout of 3000 becomes "3000". Only null reaches the UNKNOWN branch. The
        // put calls sit inside the conditions because JSONObject.put returns the object itself, so
        // the non-null check passes once the value is written.
        when {
            value is String && put(name, value) != null -> {}
            value != null && put(name, value.toString()) != null -> {}
            else -> put(name, UNKNOWN_VALUE)
        }
    }

    class InitializationRequestFactory : Request.Factory {
        /**
         * Reads the SDK-wide properties each time create is called, so every new request uses the
         * values current at that moment.
         */
        override fun create(cancellationToken: CancellationToken?): Request {
            return InitializationRequest(
                sdkProperties = InternalGfpSdk.sdkProperties,
                cancellationToken = cancellationToken,
            )
        }
    }

    companion object {
        /**
         * Appended to the base URL as path segments, so it adds two segments.
         */
        const val PATH = "is/v2"

        const val OS_ANDROID = "Android"

        const val KEY_PROVIDERS = "providers"
        const val KEY_TYPE = "type"
        const val KEY_CONFIGS = "configs"
        const val KEY_BANNER_AD_REQUEST_TIMEOUT = "bannerAdRequestTimeout"
        const val KEY_VIDEO_AD_REQUEST_TIMEOUT = "videoAdRequestTimeout"
        const val KEY_UNIFIED_AD_REQUEST_TIMEOUT = "unifiedAdRequestTimeout"
        const val KEY_REWARDED_AD_REQUEST_TIMEOUT = "rewardedAdRequestTimeout"
        const val KEY_INTERSTITIAL_AD_REQUEST_TIMEOUT = "interstitialAdRequestTimeout"
        const val KEY_CONTEXT = "context"
        const val KEY_PUBLISHER_CD = "publisherCd"
        const val KEY_SERVICE_CD = "serviceCd"
        const val KEY_NAC = "nac"
        const val KEY_OS = "os"
        const val KEY_OS_VERSION = "osVersion"
        const val KEY_APP_NAME = "appName"
        const val KEY_APP_VERSION = "appVersion"
        const val KEY_SDK_VERSION = "sdkVersion"
        const val KEY_BUNDLE = "bundle"
        const val KEY_MANUFACTURER = "manufacturer"
        const val KEY_DEVICE_MODEL = "deviceModel"
        const val KEY_NETWORK_TYPE = "networkType"
        const val KEY_CARRIER = "carrier"
        const val KEY_LOCALE = "locale"
        const val KEY_COUNTRY = "country"
        const val KEY_SCREEN_WIDTH = "screenWidth"
        const val KEY_SCREEN_HEIGHT = "screenHeight"
        const val KEY_DENSITY = "density"

        /**
         * Written for any field whose value is null; see putOrUnknown.
         */
        const val UNKNOWN_VALUE = "UNKNOWN"
    }
}
