/*
 * Sends analytics events through the PelraLin SDK from a singleton that sets the SDK up once and
 * offers four inner sender objects: screen codes, page codes, clicks and geolocation. initialize
 * registers a cookie provider that builds the cookie from the auth session and browser token when
 * asked. It also starts collecting data layer versions. Each sender wraps its SDK call in
 * runCatching and only logs failures, so no send throws to its caller.
 */
package com.pririnor.payapp.common.analytics.pelralin

import android.content.Context
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.AuthInfo
import com.pririnor.payapp.core.auth.AuthSession
import com.navercorp.ntracker.ntrackersdk.PelraLin
import com.navercorp.ntracker.ntrackersdk.PelraLinPhase
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import datalayer.DataLayerVersion
import app.devsettings.DevSettingProvider
import logging.Logger
import nlog.NLogParam
import nlog.NLogParamLILS
import nlog.ScreenNameProvider
import kotlinx.coroutines.launch

@javax.inject.Singleton
class PelraLinEventSender @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext
    private val context: Context,
    private val appScope: AppCoroutineScope,
    private val authSession: AuthSession,
    private val browserSession: AuthInfo,
    private val dataLayerManager: DataLayerManager,
    private val pelraLinAppInfoProvider: PelraLinAppInfo,
    private val devSettingProvider: DevSettingProvider,
) {
    /**
     * Last version seen, compared with each value from versionFlow to detect a change.
     */
    private var currentDataLayer: DataLayerVersion = dataLayerManager.currentVersion
    val screenSender = AceScreenSender()
    val lcsPageSender = LcsPageSender()
    val clickSender = ClickSender()
    val geoSender = GeoSender()

    // Common parameters attached to ACE screen and click events
    val eventParams = object : NLogParam {
        override val key = "device_type"
        override val value: Any = pelraLinAppInfoProvider.deviceModel
    }.let { listOf(it) }

    private val phase = PelraLinPhase.RELEASE

    /**
     * Passed to PelraLin as its provider; each invocation calls readCookie again rather than
     * reusing an earlier value.
     */
    private val cookieProvider = ScreenNameProvider {
        readCookie()
    }

    // Auth cookie followed by the NNB browser cookie, or null when it cannot be read
    private fun readCookie() = runCatching {
        val authInfo = authSession.currentAuthState().requireAuthenticated()
        val authCookie = authInfo.cookie
        val browserToken = browserSession.token
        // A null or empty token adds no browser part, so only the auth cookie is returned; a token
        // abc gives "<auth cookie>; NNB=abc".
        val browserCookie = browserToken.takeIf { !it.isNullOrEmpty() }?.let { "NNB=$it" } ?: ""
        if (browserCookie.isEmpty()) authCookie else "$authCookie; $browserCookie"
    }.getOrElse { e ->
        Logger.error("Failed to get cookie for PelraLin : $e")
        // Any exception above, including one from requireAuthenticated, is logged here and yields
        // null instead of propagating.
        null
    }

    fun initialize(): PelraLinEventSender {
        // When PelraLin reports itself enabled, nothing below runs, so this call sets up no second
        // provider or version collector.
        if (PelraLin.isEnabled()) return this

        PelraLin.initialize(
            context,
            pelraLinAppInfoProvider.appVersion,
            pelraLinAppInfoProvider.userAgent,
            pelraLinAppInfoProvider.serviceName,
            phase,
        )
        PelraLin.setProvider(cookieProvider)
        // Detail logging follows the dev setting as read at this moment only.
        PelraLin.setLoggingEnabled(devSettingProvider.isNlogDetailLoggingEnabled)

        // onDataLayerChanged runs only when an emitted version differs from the stored one; the
        // store happens after the check, so the next comparison uses this value.
        appScope.launch {
            dataLayerManager.versionFlow.collect {
                if (currentDataLayer != it) {
                    onDataLayerChanged()
                }
                currentDataLayer = it
            }
        }

        return this
    }

    private fun onDataLayerChanged() {
        Logger.d("onDataLayerChanged")
    }

    /**
     * The page code becomes the URL of a Web page view, with no extra parameters.
     */
    inner class LcsPageSender {
        fun sendLcsPageCode(pageCode: String) {
            runCatching {
                val pageInfo = PelraLin.Web.PageInfo(url = pageCode)
                val event = PelraLin.Web.PageView(pageInfo)
                PelraLin.sendEvent(event)
            }.onFailure { e ->
                Logger.d("Failed to send lcs page code : $pageCode, $e")
            }
        }
    }

    /**
     * Sends an ACE screen view with the device_type parameter attached.
     */
    inner class AceScreenSender {
        fun sendAceScreenCode(aceScreenCode: String) {
            runCatching {
                PelraLin.sendEvent(PelraLin.ACE.ScreenView(aceScreenCode), extraParameters = eventParams)
            }.onFailure { e ->
                Logger.d("Failed to send ace screen code : $aceScreenCode, $e")
            }
        }
    }

    inner class ClickSender {
        fun sendClickCode(clickCode: String) {
            runCatching {
                // Every click uses the same fixed client page as both URL and referrer.
                val pageInfo = PelraLin.Web.PageInfo(url = "client://app.example", referrer = "client://app.example")
                // The click code has the form "<nsCode>/<area>"
                val (nsCode, area) = clickCode.split("/").take(2)
                val clickInfo = PelraLin.Web.ClickInfo(nsCode = nsCode, area = area)
                val event = PelraLin.Web.Click(clickInfo, pageInfo)
                PelraLin.sendEvent(event, extraParameters = eventParams)
            }.onFailure { e ->
                Logger.d("Failed to send click code : $clickCode, $e")
            }
        }
    }

    inner class GeoSender {
        /**
         * Sent as an anonymous event with a LILS HIT parameter instead of device_type; failures
         * log the full stack trace.
         */
        fun sendGeoLocation(latitude: Double, longitude: Double) {
            runCatching {
                PelraLin.sendAnonymousEvent(
                    event = PelraLin.Anonymous.Geolocation(
                        latitude = latitude,
                        longitude = longitude,
                    ),
                    extraParameters = listOf(
                        NLogParamLILS(
                            NLogParamLILS.State.HIT,
                        ),
                    ),
                )
            }.onFailure { e ->
                Logger.d("Failed to send geo location : ${e.stackTraceToString()}")
            }
        }
    }
}
