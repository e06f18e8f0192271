/*
 * Wraps the AppsFlyer SDK instance to set up attribution, start tracking, pass on intents and log
 * events, and turns its callbacks into three state flows that suspending callers can await.
 * initialize() registers the conversion listener, which writes the pending flow, and the deep-link
 * subscription, which writes the direct and deferred flows. Each await function suspends until its
 * flow holds a value it accepts, returns that link or null, and then resets the flow to Init.
 * ignoreNextDeepLink() sets a flag that makes the next found link reset every flow instead of
 * being delivered.
 */
package com.pririnor.payapp.common.analytics.appsflyer

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.net.toUri

import com.pririnor.payapp.BuildConfig
import resources.R

import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import logging.Logger

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

@Singleton
class AppsFlyerHandler @Inject constructor(@ApplicationContext private val appContext: Context) {

    /**
     * Written by the deep-link subscription; awaitDirectDeepLink first sets it to Waiting, and the
     * next non-Waiting value ends the wait.
     */
    private val directDeepLinkFlow = MutableStateFlow<DeepLinkState>(DeepLinkState.Init)
    /**
     * Holds found links the SDK marks as deferred; read by awaitDeferredDeepLink.
     */
    private val deferredDeepLinkFlow = MutableStateFlow<DeepLinkState>(DeepLinkState.Init)
    /**
     * Holds the URL taken from conversion data; read by awaitPendingDeepLink.
     */
    private val pendingDeepLinkFlow = MutableStateFlow<DeepLinkState>(DeepLinkState.Init)

    /**
     * The getter calls getInstance on every access, so no SDK reference is stored in this class.
     */
    private val appsFlyer
        get() = AppsFlyerLib.getInstance()

    fun initialize() {
        appsFlyer.init(
            appContext.resources.getString(R.string.APPS_FLYER_DEV_KEY),
            object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any?>?) {
                    // Reads the value under URL_SCHEME_KEY, turns it into a string and parses it
                    // as a Uri. A missing key or a null value gives null, so the flow falls back
                    // to Init.
                    val url = conversionData?.getOrDefault(URL_SCHEME_KEY, null)?.toString()?.toUri()
                    if (url != null) {
                        pendingDeepLinkFlow.value = DeepLinkState.Success(url)
                    } else {
                        pendingDeepLinkFlow.value = DeepLinkState.Init
                    }
                }

                override fun onConversionDataFail(errorMessage: String?) {
                    pendingDeepLinkFlow.value = DeepLinkState.Init
                }

                // Neither app-open attribution nor either failure callback delivers a link; each
                // one only resets the pending flow.
                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                    pendingDeepLinkFlow.value = DeepLinkState.Init
                }

                override fun onAttributionFailure(errorMessage: String?) {
                    pendingDeepLinkFlow.value = DeepLinkState.Init
                }
            },
            appContext
        )
        Logger.debug("subscribeForDeepLink")
        appsFlyer.subscribeForDeepLink { appsFlyerDeepLinkResult ->
            when (appsFlyerDeepLinkResult.status) {
                DeepLinkResult.Status.FOUND -> {
                    if (isLinkIgnored) {
                        // A single found link is dropped after ignoreNextDeepLink(); all flows are reset
                        isLinkIgnored = false
                        directDeepLinkFlow.value = DeepLinkState.Init
                        deferredDeepLinkFlow.value = DeepLinkState.Init
                        pendingDeepLinkFlow.value = DeepLinkState.Init
                        Logger.info("onelink ignored: ${appsFlyerDeepLinkResult.deepLink}")
                    } else {
                        Logger.info("onelink found: ${appsFlyerDeepLinkResult.deepLink}")
                        // deepLinkValue can be null, so Success may carry a null Uri, which the
                        // await functions return as null.
                        val value = appsFlyerDeepLinkResult.deepLink.deepLinkValue?.toUri()
                        // Only an explicit true counts as deferred. False or null sends the link
                        // to the direct flow.
                        if (appsFlyerDeepLinkResult.deepLink.isDeferred == true) {
                            deferredDeepLinkFlow.value = DeepLinkState.Success(value)
                        } else {
                            directDeepLinkFlow.value = DeepLinkState.Success(value)
                        }
                    }
                }

                // NotFound lets a waiting awaitDirectDeepLink return null. The deferred flow is
                // only reset and gets no result.
                DeepLinkResult.Status.NOT_FOUND -> {
                    Logger.warn("Cannot found link uri(Uri) from onelink. $")
                    deferredDeepLinkFlow.value = DeepLinkState.Init
                    directDeepLinkFlow.value = DeepLinkState.NotFound
                }

                DeepLinkResult.Status.ERROR -> {
                    Logger.warn("Failed to get link uri(Uri) from onelink. ${appsFlyerDeepLinkResult.error}")
                    deferredDeepLinkFlow.value = DeepLinkState.Init
                    // The error is carried in the state so that awaitDirectDeepLink can choose
                    // between throwing it and returning null.
                    directDeepLinkFlow.value = DeepLinkState.Failure(appsFlyerDeepLinkResult.error)
                }
            }
        }
        Logger.debug("AppsFlyerHandler is initiated.")
    }

    fun start() {
        appsFlyer.start(appContext)
        Logger.debug("AppsFlyerHandler is started.")
    }

    fun handleIntent(intent: Intent) {
        // Passes the intent to the SDK, which reports any link through the subscription set up in
        // initialize().
        appsFlyer.performOnDeepLinking(intent, appContext)
    }

    suspend fun awaitDeferredDeepLink(): Uri? {
        return processDeferredDeepLink(deferredDeepLinkFlow)
    }

    suspend fun awaitDirectDeepLink(): Uri? {
        val deferred = CompletableDeferred<Uri?>()
        // Mark the flow as waiting so only a state set after this call completes the wait
        directDeepLinkFlow.emit(DeepLinkState.Waiting)
        // A StateFlow never completes, so take(1) is what ends the collection after the first
        // accepted value.
        directDeepLinkFlow
            .filter { it != DeepLinkState.Waiting }
            .take(1)
            .collect {
                deferred.complete(
                    when (it) {
                        is DeepLinkState.Success -> it.deepLink
                        is DeepLinkState.Failure ->
                            if (BuildConfig.DEBUG) {
                                // The exception leaves through collect before the reset below
                                // runs, so in debug builds the flow is left holding Failure.
                                throw MapLinkException(it.error)
                            } else {
                                null
                            }

                        DeepLinkState.NotFound -> null
                        DeepLinkState.Init,
                        DeepLinkState.Waiting,
                            -> null
                    },
                )
            }
        val result = deferred.await()
        // Returns the flow to Init after a normal result; the next call sets Waiting again anyway.
        directDeepLinkFlow.emit(DeepLinkState.Init)
        return result
    }

    suspend fun awaitPendingDeepLink(): Uri? {
        return processDeferredDeepLink(pendingDeepLinkFlow)
    }

    /**
     * No Waiting marker is set here. Because a StateFlow gives its current value to a new
     * collector, a Finish state that is already stored returns at once.
     */
    private suspend fun processDeferredDeepLink(deepLinkFlow: MutableStateFlow<DeepLinkState>): Uri? {
        val deferred = CompletableDeferred<Uri?>()
        deepLinkFlow
            .filter { it is DeepLinkState.Finish }
            .take(1)
            .collect {
                deferred.complete(
                    when (it) {
                        is DeepLinkState.Success -> it.deepLink
                        is DeepLinkState.Failure -> null
                        DeepLinkState.NotFound -> null
                        DeepLinkState.Init,
                        DeepLinkState.Waiting,
                            -> null
                    },
                )
            }
        val result = deferred.await()
        // Without this reset, the next call would read the same stored result again and return
        // immediately.
        deepLinkFlow.emit(DeepLinkState.Init)
        return result
    }

    /**
     * Set by ignoreNextDeepLink() and cleared by the next FOUND result, so only one link is
     * dropped per call.
     */
    private var isLinkIgnored: Boolean = false

    fun ignoreNextDeepLink() {
        Logger.debug("onelink request to ignore")
        isLinkIgnored = true
    }

    fun updateUninstallToken(token: String) {
        appsFlyer.updateServerUninstallToken(appContext, token)
    }

    fun sendEvent(event: String) {
        // The event is logged with a null value map, so only its name is sent.
        appsFlyer.logEvent(appContext, event, null)
        Logger.debug("appsFlyer - sendEvent: $event")
    }

    companion object {
        /**
         * The key read from conversion data to find the pending link URL.
         */
        const val URL_SCHEME_KEY = "url_scheme"
    }
}
