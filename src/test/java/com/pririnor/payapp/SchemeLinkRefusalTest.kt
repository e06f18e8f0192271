package com.pririnor.payapp

import android.app.Dialog
import android.net.Uri
import android.view.View
import com.pririnor.payapp.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The rules a link passes before it opens a page. A showservicemenu link with a
 * menu the app does not know, and an inappbrowser link that asks for a newer app (mv), get the
 * home's unknown-host dialog; one marked as not for this platform (amv=x) gets the network-check
 * dialog; an inappbrowser link whose url is not http(s) is dropped. Each brings the home back and
 * none opens the browser.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SchemeLinkRefusalTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun linksTheAppCannotTakeOpenNoPage() {
        user.reachHome()
        val unknownHost = listOf(user.activity.getString(R.string.unknownHostTitle), user.activity.getString(R.string.unknownHostMessage))
        val networkCheck = user.activity.getString(R.string.networkCheckTitle)
        val link = "naverpayapp://inappbrowser?url=" + Uri.encode("https://event.example/pay?id=7")

        var dialog = follow("naverpayapp://showservicemenu?menuName=noSuchMenu")
        assertTrue(texts(dialog!!.window!!.decorView).containsAll(unknownHost))
        dialog.findViewById<View>(android.R.id.button2).performClick()

        dialog = follow("$link&mv=99.0.0")
        assertTrue(texts(dialog!!.window!!.decorView).containsAll(unknownHost))
        dialog.findViewById<View>(android.R.id.button2).performClick()

        dialog = follow("$link&amv=x")
        val shown = texts(dialog!!.window!!.decorView)
        assertTrue(shown.toString(), networkCheck in shown && unknownHost[1] !in shown)
        dialog.findViewById<View>(android.R.id.button1).performClick()

        assertEquals(null, follow("naverpayapp://inappbrowser?url=" + Uri.encode("javascript:alert(document.cookie)"), answered = false))
    }

    /**
     * The user follows [link]: SchemeActivity brings the home back and closes, and no browser
     * opens. The dialog that the home shows for it, waited for when it is [answered].
     */
    private fun follow(link: String, answered: Boolean = true): Dialog? {
        val before = ShadowDialog.getLatestDialog()
        val scheme = user.followLink(link)
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing } }
        if (answered) user.idleUntil { dialog() != null } else repeat(3) { user.idle() }
        val app = shadowOf(user.activity.application)
        val started = generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertTrue(link, scheme.isFinishing)
        assertTrue("$link $started", MainActivity::class.java.name in started)
        assertFalse(link, WebViewActivity::class.java.name in started)
        return dialog()
    }
}
