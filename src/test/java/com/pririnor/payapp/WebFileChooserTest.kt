package com.pririnor.payapp

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A form in the in-app browser has a file input for PDFs (several at once); the web view asks the app's
 * chrome client for a file chooser and the app opens the phone's document picker for PDFs. The user first backs out
 * (the form gets no files), then picks two PDFs, which go back to the form.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebFileChooserTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun formGetsThePickedFiles() {
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://event.example/pay/claim/form")
        val chrome = shadowOf(web).webChromeClient
        val picked = mutableListOf<List<Uri>?>()
        val form = ValueCallback<Array<Uri>?> { picked += it?.toList() }

        assertTrue(chrome.onShowFileChooser(web, form, PdfInput))
        val picker = openedPicker(browser)
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals(listOf("application/pdf"), picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        shadowOf(browser).receiveResult(picker, Activity.RESULT_CANCELED, null)
        user.idle()
        assertEquals(listOf<List<Uri>?>(null), picked)

        chrome.onShowFileChooser(web, form, PdfInput)
        val files = listOf(Uri.parse("content://com.android.providers.downloads.documents/document/11"), Uri.parse("content://com.android.providers.downloads.documents/document/12"))
        val chosen = ClipData.newRawUri("", files[0]).apply { addItem(ClipData.Item(files[1])) }
        shadowOf(browser).receiveResult(openedPicker(browser), Activity.RESULT_OK, Intent().apply { clipData = chosen })
        user.idle()
        assertEquals(listOf(null, files), picked)
    }

    /** The picker the browser opened for a result. */
    private fun openedPicker(browser: Activity): Intent {
        user.idleUntil { shadowOf(browser).peekNextStartedActivityForResult() != null }
        return shadowOf(browser).nextStartedActivityForResult.intent
    }

    /** The page's input: `<input type="file" accept="application/pdf" multiple>`. */
    private object PdfInput : FileChooserParams() {
        override fun getMode() = MODE_OPEN_MULTIPLE
        override fun getAcceptTypes() = arrayOf("application/pdf")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
    }
}
