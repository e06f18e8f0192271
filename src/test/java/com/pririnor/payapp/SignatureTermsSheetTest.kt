package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.pririnor.payapp.feature.webview.WebViewBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * On the pay page, a card that still needs the member's signature shows the signature pad; its title links
 * the signature terms, which open in the web bottom sheet (titled, the terms page loaded from the pay web host in
 * its web view); the sheet's close button closes it and leaves the pad.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTermsSheetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun signatureTermsOpenInTheWebSheet() {
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        user.pickCard("Pay Card")
        val pad = page.findViewById<View>(R.id.signature_view)
        user.idleUntil { pad.isShown }

        pad.findViewById<View>(R.id.signatureTitleText).performClick()
        val sheet = { user.fragmentsOf(user.home).filterIsInstance<WebViewBottomSheetFragment>().firstOrNull() }
        val web = { sheet()?.view?.let(::webViewIn) }
        user.idleUntil { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("Signature agreement title", sheet()!!.requireView().findViewById<TextView>(R.id.iconBarTitle).text.toString())
        assertTrue(shadowOf(web()!!).lastLoadedUrl, shadowOf(web()!!).lastLoadedUrl.endsWith("/terms/card/signature"))

        sheet()!!.requireView().findViewById<View>(R.id.iconBarButton).performClick()
        user.idleUntil { sheet() == null }
        assertTrue(sheet() == null && pad.isShown)
    }

    private fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
