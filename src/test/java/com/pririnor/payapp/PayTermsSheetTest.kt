/*
 * Turns off the card-payment agreement so that picking the card shows the agreement view, then
 * taps its link row. It finds the terms URL among the WebViews in the sheet's dialog, dismisses
 * the sheet, and waits for it to leave while the agreement stays shown.
 */
package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import app.payment.webview.WebViewBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The card-payment terms' link opens the terms page in a bottom sheet; closing the sheet
 * leaves the member on the terms.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayTermsSheetTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardTermsLinkOpensTheTermsPageInASheet() {
        // With the agreement unset, picking the card shows the agreement view rather than a code.
        synchronized(user.pay.state) { user.pay.state.cardPaymentAgreed = false }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        user.pickCard("Pay Card")
        val terms = page.findViewById<View>(R.id.agreement_view)
        user.idleUntil { terms.isShown }

        terms.findViewById<View>(R.id.button_layout_row).performClick()
        // Re-evaluated on each call, this is null once the sheet fragment has been removed after
        // dismissal.
        val sheet = { user.fragmentsOf(user.home).filterIsInstance<WebViewBottomSheetFragment>().firstOrNull() }
        // Searches the sheet dialog's window rather than the page, since the WebView lives in the
        // dialog. It reads each WebView's last loaded URL through Robolectric's shadow and stays
        // null until one contains the terms path.
        val termsPage = {
            sheet()?.dialog?.window?.decorView?.let(::allViews)?.filterIsInstance<WebView>()
                ?.mapNotNull { shadowOf(it).lastLoadedUrl }?.firstOrNull { "/terms/card/offline-payment" in it }
        }
        user.idleUntil { termsPage() != null }
        assertTrue(termsPage() != null)

        sheet()!!.dismiss()
        // The dismissal is complete only once the fragment has left home's fragments.
        user.idleUntil { sheet() == null }
        assertTrue(sheet() == null && terms.isShown)
    }

    /**
     * Depth-first list of the root and every descendant, root first.
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
