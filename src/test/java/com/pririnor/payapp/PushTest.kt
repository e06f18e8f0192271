/*
 * Two Robolectric tests drive the app's Firebase messaging service and its scheme activity against
 * the pay server state that AppUser holds in process. Each test brings the app to its home first,
 * then acts on it. It then polls with idleUntil until both the app's side and the server state
 * show the effect. Server state is always read inside synchronized on that state object.
 */
package com.pririnor.payapp

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.pririnor.payapp.feature.noti.NotiListFragment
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
 * A push message becomes a notification and its track is reported as reached.
 * A push's link opens the app through SchemeActivity: the inbox shows and the message is read.
 * The pay server gets the reach report (first test) and the read mark from a scheme link (second test).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own AppUser,
     * which tearDown stops.
     */
    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pushShowsANotificationAndReportsItsReach() {
        user.reachHome()
        // create() runs the service's onCreate before onMessageReceived is called on it directly,
        // as Firebase would after starting the service.
        val service = Robolectric.buildService(PayFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("payapp@fcm.example")
                .setData(mapOf("title" to "Pay", "content" to "Your pay code payment is done.", "track" to "T-1"))
                .build(),
        )
        // A lambda so each poll reads the NotificationManager shadow's current list rather than a
        // snapshot.
        val notifications = { shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications }
        // Both conditions are awaited because the notification and the reach report need not
        // finish together; the server state is locked while read.
        user.idleUntil { notifications().isNotEmpty() && synchronized(user.pay.state) { user.pay.state.reachedPushTracks.isNotEmpty() } }
        val extras = notifications().single().extras
        assertEquals("Your pay code payment is done.", extras.getCharSequence(Notification.EXTRA_TEXT).toString().trim('\u200E'))
        // A one-element list shows the track was reported exactly once.
        assertEquals(listOf("T-1"), synchronized(user.pay.state) { user.pay.state.reachedPushTracks.toList() })
    }

    @Test
    fun pushLinkOpensTheInboxAndReadsTheMessage() {
        user.reachHome()
        // The extras carry message id M0002, which the server's inbox must show as read once the
        // link is handled.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=notiList"))
            .setClassName(user.activity.packageName, SchemeActivity::class.java.name)
            .putExtra("param_force_not_scheme_same_origin", true)
            .putExtra("param_push_message_id", "M0002")
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        val inbox = { user.activity.supportFragmentManager.fragments.filterIsInstance<NotiListFragment>().firstOrNull() }
        // Waits until the inbox fragment is in the home activity's fragment manager and the first
        // inbox entry is read; the last assertion then looks the message up by its id.
        user.idleUntil { inbox() != null && synchronized(user.pay.state) { user.pay.state.inbox.first().read } }
        assertTrue(inbox() != null)
        assertTrue(scheme.get().isFinishing)
        assertTrue(synchronized(user.pay.state) { user.pay.state.inbox.first { it.messageId == "M0002" }.read })
    }
}
