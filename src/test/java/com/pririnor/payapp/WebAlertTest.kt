package com.pririnor.payapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.webkit.JsResult
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowJsResult

/**
 * A page in the in-app browser calls alert() (the web view hands it to the app's chrome client): the app
 * shows the message in its alert dialog and, once the user confirms, the page's script goes on with the alert
 * confirmed; an alert with a blank message shows nothing and lets the script go on cancelled.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebAlertTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun pageAlertShowsAndIsConfirmed() {
        user.reachHome()
        val url = "https://event.example/pay/apply"
        val (_, web) = user.openInBrowser(url)
        val chrome = shadowOf(web).webChromeClient

        val blank = PageAlert()
        chrome.onJsAlert(web, url, " ", blank.result)
        user.idle()
        assertTrue(blank.cancelled && !blank.confirmed)

        val alert = PageAlert()
        chrome.onJsAlert(web, url, "The event has ended.", alert.result)
        user.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("The event has ended."))
        assertFalse(alert.confirmed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()
        assertTrue(alert.confirmed && !alert.cancelled)
    }

    /** The result the web view waits on while an alert shows, confirmed or cancelled (Robolectric records the cancel). */
    private class PageAlert {
        var confirmed = false
        private val receiverType = Class.forName("android.webkit.JsResult\$ResultReceiver")
        private val receiver = Proxy.newProxyInstance(receiverType.classLoader, arrayOf(receiverType)) { _, _, args ->
            confirmed = JsResult::class.java.getMethod("getResult").invoke(args[0]) as Boolean
            null
        }
        val result: JsResult = JsResult::class.java.getConstructor(receiverType).newInstance(receiver)
        val cancelled: Boolean get() = Shadow.extract<ShadowJsResult>(result).wasCancelled()
    }
}
