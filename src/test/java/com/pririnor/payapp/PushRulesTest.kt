package com.pririnor.payapp

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The push service's own rules. Before the user logs in, a push with a web link and no title
 * shows a notification under the app's default title that opens the link in the in-app browser, but its reach is
 * not reported (signed out). Once logged in, a push marked for uninstall tracking and a push with no content show
 * nothing and report nothing, while a plain push shows and reports its track.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushRulesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pushesAreShownAndReportedByTheServicesRules() {
        user.launch()
        val service = Robolectric.buildService(PayFirebaseMessagingService::class.java).create().get()
        val notifications = { shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications }
        val reached = { synchronized(user.pay.state) { user.pay.state.reachedPushTracks.toList() } }
        val push = { data: Map<String, String> -> service.onMessageReceived(RemoteMessage.Builder("payapp@fcm.example").setData(data).build()) }

        push(mapOf("title" to "", "content" to "Points arrived.", "url" to "https://pay.example/points", "track" to "T-out"))
        user.idleUntil { notifications().isNotEmpty() }
        repeat(4) { user.idle() }
        val shown = notifications().single()
        assertEquals("네이버페이", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().trim('\u200E'))
        val link = shadowOf(shown.contentIntent).savedIntent.data!!
        assertEquals("inappbrowser", link.host)
        assertTrue(link.toString(), "pay.example" in link.toString())
        assertEquals(emptyList<String>(), reached())

        user.allowPhonePermissions()
        user.logIn()
        user.returnHome()
        push(mapOf("content" to "Installed?", "track" to "T-uninstall", "af-uinstall-tracking" to "true"))
        push(mapOf("title" to "Pay", "track" to "T-empty"))
        push(mapOf("title" to "Pay", "content" to "Your pay code payment is done.", "track" to "T-in"))
        user.idleUntil { notifications().size > 1 && reached().isNotEmpty() }
        repeat(4) { user.idle() }
        assertEquals(listOf("T-in"), reached())
        assertEquals(
            listOf("Points arrived.", "Your pay code payment is done."),
            notifications().map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim('\u200E') }.sorted(),
        )
    }
}
