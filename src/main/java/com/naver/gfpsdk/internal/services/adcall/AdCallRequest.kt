/*
 * Builds the HTTP GET request for an ad call from an ad parameter set, an identity and a deferred
 * bundle of bidding signals. AdCallRequest's lazy `request` waits for `NeloLogger.deferredConfig`
 * on a background executor and falls back to `Identity.identityClient`. It then calls the
 * companion's `buildRequestUri`, which blocks on the signals bundle and assembles query parameters
 * from `adParam`, `InternalGfpSdk` state, the identity and consent flags. `RequestFactory`
 * produces one request per cancellation token. `fetchRequestUri` is a synchronous path that
 * collects RTB signals itself before building the same URI.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.WorkerThread
import androidx.annotation.VisibleForTesting
import appinfo.Identity
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredExecutors
import com.naver.ads.deferred.DeferredTask
import com.naver.ads.deferred.safeWait
import com.naver.ads.network.BaseRequest
import com.naver.ads.network.Request
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.network.raw.HttpUrlBuilder
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.SdkConfig
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.mediation.ProviderType
import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import nas.consent.ConsentFlags
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.network.raw.HttpRequest
import naver.ads.nelo.NeloLogger
import app.device.BooleanConverter
import app.device.Preconditions

/**
 * Equality, hashing, `toString`, the `componentN` functions and `copyWith` are all written out
 * over exactly the three constructor values, so the lazily built `request` never takes part in
 * identity.
 */
class AdCallRequest(
    val adParam: AdParam,
    val signalsBundleDeferred: Deferred<Bundle>,
    override val cancellationToken: CancellationToken?
) : BaseRequest(cancellationToken) {

    /**
     * Keeps `adParam` and the signals deferred fixed, so each `create` call differs only by its
     * token. Because `equals` includes the token, two requests from one factory compare equal only
     * when their tokens are equal or both null.
     */
    class RequestFactory(
        private val adParam: AdParam,
        private val signalsBundle: Deferred<Bundle>
    ) : Request.Factory {
        override fun create(cancellationToken: CancellationToken?): Request {
            return AdCallRequest(adParam, signalsBundle, cancellationToken)
        }
    }

    /**
     * Built once per instance, on first access. The continuation runs on the background executor
     * because `buildRequestUri` blocks in `safeWait` on the signals bundle. The resulting
     * `HttpRequest` carries the same `cancellationToken` as this request.
     */
    override val request: Deferred<HttpRequest> by lazy {
        NeloLogger.deferredConfig.continueWith({ deferred ->
            val identity = if (deferred.isSuccessful) {
                deferred.result
            } else {
                null
            } ?: Identity.identityClient

            val uri = buildRequestUri(adParam, identity, signalsBundleDeferred)
            val headers = HttpHeaders()
            // The same `NeloLogger.getVersion()` value is also sent in the URI under the
            // `userAgent` key.
            headers.setHeader("User-Agent", NeloLogger.getVersion())
            // The Cookie header is set only when `mediaSubtype` is non-null; otherwise the request
            // has no Cookie header.
            InternalGfpSdk.userProperties.mediaSubtype?.let {
                headers.setHeader("Cookie", it)
            }
            HttpRequest(HttpRequestProperties.Builder()
                .uri(uri)
                .method(HttpMethod.GET)
                .headers(headers)
                .build(), cancellationToken = cancellationToken)
        }, DeferredExecutors.backgroundExecutor())
    }

    /**
     * The deferred and the token are compared with their own `equals`, and a null token matches
     * only another null token.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdCallRequest) return false
        val that = other as AdCallRequest

        if (adParam != that.adParam) return false
        if (signalsBundleDeferred != that.signalsBundleDeferred) return false
        if (cancellationToken != that.cancellationToken) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination over the same three values as `equals`. A null
     * token contributes 0, so two requests that are equal also hash the same.
     */
    override fun hashCode(): Int {
        var result = adParam.hashCode()
        result = 31 * result + signalsBundleDeferred.hashCode()
        result = 31 * result + (cancellationToken?.hashCode() ?: 0)
        return result
    }

    /**
     * The destructuring order matches the constructor order: `adParam`, signals deferred, then
     * token.
     */
    operator fun component1() = adParam

    operator fun component2() = signalsBundleDeferred

    operator fun component3() = cancellationToken

    /**
     * Returns a new instance with its own lazy request, so properties already
     * computed on this instance are not carried over.
     */
    fun copyWith(
        adParam: AdParam = this.adParam,
        signalsBundleDeferred: Deferred<Bundle> = this.signalsBundleDeferred,
        cancellationToken: CancellationToken? = this.cancellationToken
    ) = AdCallRequest(
        adParam = adParam,
        signalsBundleDeferred = signalsBundleDeferred,
        cancellationToken = cancellationToken
    )

    override fun toString(): String {
        return "AdCallRequest(adParam=$adParam, signalsBundleDeferred=$signalsBundleDeferred, cancellationToken=$cancellationToken)"
    }

    /**
     * Most string constants are query parameter names used by `buildRequestUri`. Changing a value
     * changes the name sent on the wire, not just a local identifier.
     */
    companion object {
        const val adUnitId = "u"
        const val sdkVersion = "sv"
        const val sdkName = "sn"
        const val appVersion = "av"
        const val appName = "an"
        const val yearOfBirth = "yob"
        const val gender = "g"
        const val userLanguage = "ul"
        const val userConnectionType = "uct"
        const val deviceLanguage = "dl"
        const val deviceLatitude = "dlt"
        const val deviceLongitude = "dln"
        const val deviceIp = "dip"
        const val deviceWidth = "dw"
        const val deviceHeight = "dh"
        const val deviceMake = "dmk"
        const val deviceModel = "dmd"
        const val userId = "uid"
        const val optOut = "oo"
        const val advertisingId = "ai"
        const val referer = "r"
        const val currentPage = "c"
        const val customParams = "p"
        const val videoSessionId = "vsi"
        const val videoRequestId = "vri"
        const val videoClickLimit = "vcl"
        const val videoSkipDelay = "vsd"
        const val videoReplayRate = "vrr"
        const val version = 2
        /**
         * This is a value rather than a key: it is sent under the `sdkName` key.
         */
        const val platform = "Android"
        /**
         * Prefix placed before every entry that `buildProviderParams` emits.
         */
        const val providerParamKey = "gfp_ap"
        /**
         * The list order fixes the order of entries in the `adAppParams` value. A name without a
         * matching branch in `buildProviderParams` maps to null and is dropped.
         */
        private val biddingProviders = listOf(
            "amznhb",
            "prebid",
            "fb",
            "vungle"
        )
        const val blockedAdvertisers = "ba"
        const val blockedExtensions = "bx"
        const val invalidTraffic = "iv"
        const val invalidTrafficType = "ivt"
        const val timezone = "t"
        const val omidPartner = "omp"
        const val omidVersion = "omv"
        const val networkType = "nt"
        const val contentInfo = "cti"
        const val dataDeviceType = "ddt"
        const val deviceCarrier = "dcrr"
        const val iabTcString = "iabtcstring"
        const val iabUspString = "iabuspstring"
        const val tagForUnderAge = "tfua"
        const val tagForChildDirected = "tfcd"
        const val abTestGroup = "abt"
        const val adAppParams = "aap"
        const val networkId = "nid"
        const val nativeAdCookie = "nc"
        const val userAgent = "ua"
        /**
         * Appended to the base URL from `SdkConfig.NetworkConfig` as path segments.
         */
        const val apiPath = "gfp/v1"

        /**
         * Blocks the calling thread. Any exception thrown while waiting for the config, or a null
         * result, is replaced with `Identity.identityClient`.
         */
        @WorkerThread
        @Throws(InterruptedException::class)
        fun fetchRequestUri(adParam: AdParam, context: Context): Uri {
            val identity = runCatching {
                NeloLogger.deferredConfig.safeWait() ?: Identity.identityClient
            }.getOrDefault(Identity.identityClient)
            // The signals are collected synchronously from the enabled RTB configurations and set
            // as the result before the deferred is handed over. As a result, the wait inside
            // `buildRequestUri` returns at once.
            val signalsBundleTask = DeferredCompletionSource<Bundle>()
            val rtbProviders = Providers.enabledProviderConfigurations
                .filterIsInstance<RtbProviderConfiguration>()
            signalsBundleTask.setResult(Providers.collectSignals(context, rtbProviders))
            return buildRequestUri(adParam, identity, signalsBundleTask.deferred)
        }

        /**
         * Waits for the signals bundle and turns a failure or a null result into an empty
         * `Bundle`. With an empty bundle, the `fb` and `vungle` entries in `adAppParams` are
         * skipped. The finished URI is passed through `Preconditions.checkNotNull` before it is
         * returned.
         */
        @WorkerThread
        fun buildRequestUri(
            adParam: AdParam,
            advertisingProperties: Identity,
            signalsBundleDeferred: Deferred<Bundle>
        ): Uri {
            val signalsBundle = runCatching {
                signalsBundleDeferred.safeWait() ?: Bundle()
            }.getOrDefault(Bundle())
            // Local aliases only; every parameter below reads its value from one of these holders,
            // `adParam`, or the identity.
            val request = NeloLogger
            val sessionProperties = request.sessionInfo
            val deviceProperties = request.logSender
            val sdkProperties = InternalGfpSdk.sdkProperties
            val userProperties = InternalGfpSdk.userProperties
            val visitTimeProperty = InternalGfpSdk.stateHolder
            val consentSettings = InternalGfpSdk.nacPreferences

            // Parameters are appended in the fixed order of this chain. As one example, `optOut`
            // is sent as 1 when `advertisingProperties.isEnabled` is true and as 0 otherwise.
            return Preconditions.checkNotNull(
                HttpUrlBuilder.parse(SdkConfig.NetworkConfig.getBaseUrl())
                    .addPathSegments(apiPath)
                    .addQueryParameter(adUnitId, adParam.adUnitId)
                    .addQueryParameter(contentInfo, adParam.serializedContentInfo)
                    .addQueryParameter(referer, adParam.getRefererPageUrl())
                    .addQueryParameter(currentPage, adParam.getCurrentPageUrl())
                    .addQueryParameter(
                        customParams,
                        encodeCustomParams(
                            mutableMapOf<String, String>().apply {
                                // User-level custom params go in first and `adParam`'s second, so
                                // on a duplicate key the `adParam` value wins. For example, user
                                // `{a:1}` plus ad `{a:2, "":x}` becomes `a:2` after
                                // `encodeCustomParams` drops the blank key. An empty map encodes
                                // to an empty string.
                                putAll(userProperties.customParams)
                                putAll(adParam.customParam)
                            }
                        )
                    )
                    .addQueryParameter(
                        adAppParams, buildProviderParams(signalsBundle, adParam)
                    )
                    .addQueryParameter(videoSessionId, adParam.vsi)
                    .addQueryParameter(videoRequestId, adParam.vri)
                    .addQueryParameter(videoClickLimit, adParam.vcl)
                    .addQueryParameter(videoSkipDelay, adParam.vsd)
                    .addQueryParameter(videoReplayRate, adParam.vrr)
                    .addQueryParameter(blockedAdvertisers, adParam.blockAdvertiser)
                    .addQueryParameter(blockedExtensions, adParam.blockExtension)
                    .addQueryParameter(
                        advertisingId, advertisingProperties.sessionId
                    )
                    .addQueryParameter(
                        optOut, if (advertisingProperties.isEnabled) 1 else 0
                    )
                    .addQueryParameter(sdkVersion, sdkProperties.channelName)
                    .addQueryParameter(sdkName, platform)
                    .addQueryParameter(appVersion, sessionProperties.version)
                    .addQueryParameter(appName, sessionProperties.name)
                    .addQueryParameter(deviceIp, visitTimeProperty.label)
                    .addQueryParameter(userId, userProperties.id)
                    .addQueryParameter(yearOfBirth, userProperties.yearOfBirth)
                    .addQueryParameter(userConnectionType, userProperties.country)
                    .addQueryParameter(userLanguage, userProperties.language)
                    .addQueryParameter(gender, userProperties.gender?.code)
                    .addQueryParameter(abTestGroup, userProperties.abt)
                    .addQueryParameter(deviceLanguage, deviceProperties.language)
                    .addQueryParameter(deviceLatitude, deviceProperties.location?.latitude)
                    .addQueryParameter(deviceLongitude, deviceProperties.location?.longitude)
                    .apply {
                        // The two invalid-traffic parameters are added together and only when
                        // `adId` is non-null and non-blank. The type is always sent as 2.
                        advertisingProperties.adId?.takeIf { it.isNotBlank() }?.let { trackingId ->
                            addQueryParameter(invalidTraffic, trackingId)
                            addQueryParameter(invalidTrafficType, 2)
                        }
                    }
                    .addQueryParameter(dataDeviceType, deviceProperties.density)
                    .addQueryParameter(deviceHeight, deviceProperties.screenHeight)
                    .addQueryParameter(deviceWidth, deviceProperties.screenWidth)
                    .addQueryParameter(deviceMake, deviceProperties.countryCode)
                    .addQueryParameter(deviceModel, deviceProperties.deviceModel)
                    .addQueryParameter(deviceCarrier, deviceProperties.carrierName)
                    .addQueryParameter(timezone, visitTimeProperty.count)
                    .addQueryParameter(omidPartner, sdkProperties.platform)
                    .addQueryParameter(omidVersion, sdkProperties.channelName)
                    .addQueryParameter(
                        networkType, deviceProperties.networkType.ortbTypeNumber
                    )
                    .apply {
                        // Each IAB consent string is added only when it is present and non-blank;
                        // otherwise its key is absent from the URI.
                        ConsentFlags.getTcString()?.takeIf { it.isNotBlank() }?.let {
                            addQueryParameter(iabTcString, it)
                        }
                        ConsentFlags.getUsPrivacyString()?.takeIf { it.isNotBlank() }?.let {
                            addQueryParameter(iabUspString, it)
                        }
                    }
                    .apply {
                        // These flags have three states: null omits the parameter entirely, true
                        // sends 1 and false sends 0.
                        userProperties.tagForChildDirectedTreatment?.let {
                            addQueryParameter(tagForChildDirected, if (it) 1 else 0)
                        }
                        userProperties.tagForUnderAgeOfConsent?.let {
                            addQueryParameter(tagForUnderAge, if (it) 1 else 0)
                        }
                    }
                    .addQueryParameter(userAgent, NeloLogger.getVersion())
                    .addQueryParameter(networkId, userProperties.contentId)
                    .addQueryParameter(nativeAdCookie, consentSettings.getString("nac", ""))
                    .toUri()
            )
        }

        // Joins the non-blank bidding parameters as "gfp_ap:<provider>,<encoded value>" separated by ';'
        @VisibleForTesting
        fun buildProviderParams(signalsBundle: Bundle, adParam: AdParam): String {
            // Example: `apsParameter` "a b", a blank `prebidParameter`, a FAN signal "x" and no
            // VUNGLE signal give `gfp_ap:amznhb,a%20b;gfp_ap:fb,x`. When every value is blank or
            // missing, the result is an empty string.
            return biddingProviders
                .mapNotNull { biddingProvider ->
                    when (biddingProvider) {
                        "amznhb" -> adParam.apsParameter
                        "prebid" -> adParam.prebidParameter
                        "fb" -> signalsBundle.getString(ProviderType.FAN.name)
                        "vungle" -> signalsBundle.getString(ProviderType.VUNGLE.name)
                        else -> null
                    }
                        ?.takeIf { it.isNotBlank() }
                        ?.let { adGlobalParam ->
                            "$providerParamKey:$biddingProvider,${Uri.encode(adGlobalParam)}"
                        }
                }
                .joinToString(";")
        }

        // Encodes the non-blank entries as "key:value" pairs separated by ','
        @VisibleForTesting
        fun encodeCustomParams(customParam: Map<String, String>): String = customParam
            .filterNot { it.key.isBlank() || it.value.isNullOrBlank() }
            .map { Uri.encode(it.key) + ":" + Uri.encode(it.value) }
            .fold(StringBuffer()) { resultString, currString -> resultString.append(currString).append(",") }
            .apply { if (length > 1) deleteCharAt(length - 1) }
            .toString()

    }
}
