package com.pririnor.payapp.common.analytics.pelralin

import android.content.Context
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.auth.AuthInfo
import com.pririnor.payapp.core.auth.AuthSession
import com.navercorp.pelralin.ntrackersdk.NLogParamLILS
import com.navercorp.pelralin.ntrackersdk.PelraLinPhase
import com.navercorp.pelralin.ntrackersdk.a_2
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import datalayer.DataLayerVersion
import app.devsettings.DevSettingProvider
import nlog.NLogParam
import nlog.l_2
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
     * Seeded with the current version, so a first emission of that same version does not call
     * onDataLayerChanged.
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

    private val cookieProvider = l_2 {
        readCookie()
    }

    // Auth cookie followed by the NNB browser cookie, or null when it cannot be read
    private fun readCookie() = runCatching {
        // Any exception here, including one from requireAuthenticated, is logged below and the
        // provider yields null.
        val authInfo = authSession.currentAuthState().requireAuthenticated()
        val authCookie = authInfo.cookie
        val browserToken = browserSession.token
        // A null or empty token contributes an empty string, leaving only the auth cookie.
        val browserCookie = browserToken.takeIf { !it.isNullOrEmpty() }?.let { "NNB=$it" } ?: ""
        authCookie + browserCookie
    }.getOrElse { e ->
        jv0.b_2.a.x("Failed to get cookie for PelraLin : $e")
        null
    }

    fun initialize(): PelraLinEventSender {
        // Setup is skipped when this returns true, so a repeated call launches no second
        // collector.
        if (a_2.a.j()) return this

        a_2.a.e(
            context,
            pelraLinAppInfoProvider.appVersion,
            pelraLinAppInfoProvider.userAgent,
            pelraLinAppInfoProvider.serviceName,
            phase,
        )
        a_2.a.n(cookieProvider)
        a_2.a.f(devSettingProvider.isNlogDetailLoggingEnabled)

        // Runs as long as appScope does; currentDataLayer is updated after every emission, so a
        // repeated version does not trigger the callback again.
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
        jv0.b_2.a.a("onDataLayerChanged")
    }

    /**
     * Each sender catches and logs its own failures; none throws to the caller.
     */
    inner class LcsPageSender {
        fun sendLcsPageCode(pageCode: String) {
            runCatching {
                val pageInfo = a_2.e_2.f_2(url = pageCode)
                val event = a_2.e_2.g_2(pageInfo)
                a_2.a.e1(event)
            }.onFailure { e ->
                jv0.b_2.a.d("Failed to send lcs page code : $pageCode, $e")
            }
        }
    }

    inner class AceScreenSender {
        fun sendAceScreenCode(aceScreenCode: String) {
            runCatching {
                a_2.a.e1(a_2.a_3.c_2(aceScreenCode), nlogParams = eventParams)
            }.onFailure { e ->
                jv0.b_2.a.d("Failed to send ace screen code : $aceScreenCode, $e")
            }
        }
    }

    inner class ClickSender {
        fun sendClickCode(clickCode: String) {
            runCatching {
                val pageInfo = a_2.e_2.f_2(url = "client://app.example", referrer = "client://app.example")
                // The click code has the form "<nsCode>/<area>"
                val (nsCode, area) = clickCode.split("/").take(2)
                val clickInfo = a_2.e_2.b_2(nsCode = nsCode, area = area)
                val event = a_2.e_2.a_3(clickInfo, pageInfo)
                a_2.a.e1(event, nlogParams = eventParams)
            }.onFailure { e ->
                jv0.b_2.a.d("Failed to send click code : $clickCode, $e")
            }
        }
    }

    inner class GeoSender {
        /**
         * Coordinates are passed unchecked; any failure is logged with its full stack trace.
         */
        fun sendGeoLocation(latitude: Double, longitude: Double) {
            runCatching {
                a_2.a.G0(
                    trackable = a_2.b_2.a_3(
                        latitude = latitude,
                        longitude = longitude,
                    ),
                    nlogParams = listOf(
                        NLogParamLILS(
                            NLogParamLILS.State.HIT,
                        ),
                    ),
                )
            }.onFailure { e ->
                jv0.b_2.a.d("Failed to send geo location : ${e.stackTraceToString()}")
            }
        }
    }
}
