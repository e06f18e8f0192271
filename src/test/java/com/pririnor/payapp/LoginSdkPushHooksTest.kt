/*
 * Checks the login SDK's push hooks twice in one app process, before and after the host injects
 * its actions. The SDK's state sits in the NidPushToken and NidNotification objects, not in this
 * test instance. So the fallback checks must run before either inject call, and once injected the
 * hooks stay injected for the rest of the test. The injected notification actions record each
 * forwarded token in a local list. The later assertions read that list and call the SDK's members
 * directly.
 */
package com.pririnor.payapp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.navercorp.nid.notification.NidNotification
import com.navercorp.nid.notification.NidNotificationActions
import com.navercorp.nid.notification.NidPushToken
import com.navercorp.nid.notification.NidPushTokenActions
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The login SDK's push hooks, as a host app uses them once the app has started.
 * Before the host injects its push actions a call falls back (no token, no notice) and the SDK
 * reports the error to its log collector, which the login stand-in takes; once injected, the SDK
 * hands the host's token and forwards the token update and the notice checks to the host.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginSdkPushHooksTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun hooksFallBackAndReportUntilTheHostInjectsThem() {
        user.launch()
        val context = ApplicationProvider.getApplicationContext<Context>()

        // With nothing injected yet, reading the token takes the fallback path and yields null.
        assertNull(NidPushToken.pushToken)
        user.idleUntil { user.login.logReports.isNotEmpty() }
        val report = JSONObject(user.login.logReports.first())
        assertEquals("ERROR", report.getString("logLevel"))
        // Only the body's prefix is checked, so any detail text after the method name may vary.
        assertTrue(report.getString("body").startsWith("NidPushToken::getPushToken()"))
        assertEquals(context.packageName, report.getString("applicationId"))

        // Collects every token the SDK passes to the host's updatePushToken, in call order.
        val updated = mutableListOf<String?>()
        NidPushToken.inject(object : NidPushTokenActions {
            override val pushToken: String? get() = "host-token-1"
        })
        NidNotification.inject(object : NidNotificationActions {
            // Of these overrides, only ifNidPushAndShouldNotify and updatePushToken carry
            // behaviour the assertions check; the rest return fixed values.
            override fun getIntent(context: Context, pushValueMap: HashMap<String, String>): Intent? = null
            override fun ifDidCardPushAndShouldNotify(intent: Intent) = false
            override fun ifNidPushAndShouldNotify(intent: Intent) = intent.getStringExtra("svc") == "nid"
            override fun isDidCardResetPush(intent: Intent) = false
            override fun isEnableNotificationChannel(channelId: String) = true
            override fun isNaverSignNotificationType(pushValueMap: HashMap<String, String>) = false
            override fun isNidBundle(pushPayload: Bundle) = false
            override fun isNidServiceId(serviceId: String, sessionKey: String?) = false
            @Deprecated("Use ifNidPushAndShouldNotify(intent: Intent) instead")
            override fun isNotifyNotificationTypeWhenLoggedOut(intent: Intent) = false
            override fun removeNotification() = Unit
            override fun replaceBundleWhenNidNotificationType(context: Context, pushPayload: Bundle) = pushPayload
            override fun updatePushToken(context: Context, pushToken: String?) { updated += pushToken }
            override val NAVERAPP_CHANNEL_ID_NAVER_SIGN: String get() = ""
            override val NAVERAPP_CHANNEL_ID_TWO_STEP: String get() = ""
        })
        assertEquals("host-token-1", NidPushToken.pushToken)
        // Feeds back the token the SDK itself returned, so the recorded list must hold exactly
        // that one value from one forwarded call.
        NidNotification.updatePushToken(context, NidPushToken.pushToken)
        assertEquals(listOf<String?>("host-token-1"), updated)
        // An intent with svc set to nid gives true. An intent with no extra gets null from
        // getStringExtra, which is not nid, so the next line expects false.
        assertTrue(NidNotification.ifNidPushAndShouldNotify(Intent().putExtra("svc", "nid")))
        assertFalse(NidNotification.ifNidPushAndShouldNotify(Intent()))
        // The expected constant differs from what the injected actions return, so the SDK does not
        // take this channel id from the host.
        assertEquals("b_naver_sign_notification", NidNotification.NAVERAPP_CHANNEL_ID_NAVER_SIGN)
    }
}
