/*
 * Opens the help sheet from the pay page, finds the FAQ row among the sheet's list rows by its
 * visible text, and taps it. It then drains the activity starts Robolectric recorded until one
 * targets WebViewActivity with the help URL. A recursive view walker serves both lookups.
 */
package com.pririnor.payapp

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.help.HelpUrls
import com.pririnor.payapp.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pay code's help icon opens the help links sheet; its FAQ link opens the FAQ page
 * in the in-app browser.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayHelpTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun helpIconOpensTheHelpLinksAndTheFaqPage() {
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        page.findViewById<View>(R.id.domestic_help_icon).performClick()
        // Re-evaluated on every call, this is null until a HelpBottomSheetFragment exists with an
        // inflated view holding a RecyclerView.
        val links = { user.fragmentsOf(user.home).filterIsInstance<HelpBottomSheetFragment>().firstOrNull()?.view?.let { allViews(it) }?.filterIsInstance<RecyclerView>()?.firstOrNull() }
        // Waits until the list has bound at least one row, so the scan below has rows to look at.
        user.idleUntil { (links()?.childCount ?: 0) > 0 }
        // The row matches if any TextView in it carries the FAQ link text; first throws if no
        // bound row matches.
        val faq = (0 until links()!!.childCount).map { links()!!.getChildAt(it) }
            .first { row -> allViews(row).filterIsInstance<TextView>().any { it.text.toString() == user.activity.getString(R.string.help_link_payment_faq) } }
        faq.performClick()
        // The list keeps every drained intent, because nextStartedActivity removes each one from
        // Robolectric's queue as it returns it.
        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The intent URI is decoded first, because the help URL sits percent-encoded inside
        // toUri's output.
        val faqPage = { started.any { it.component?.className == WebViewActivity::class.java.name && HelpUrls.paymentHelpUrl in android.net.Uri.decode(it.toUri(0)) } }
        user.idleUntil {
            // generateSequence stops at the first null, so each poll drains every start queued
            // since the last one.
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            faqPage()
        }
        // On failure, the message lists the URI of every started intent.
        assertTrue(started.map { it.toUri(0) }.toString(), faqPage())
    }

    /**
     * Depth-first, root first: a group with children A and B gives [group, A…, B…].
     */
    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
