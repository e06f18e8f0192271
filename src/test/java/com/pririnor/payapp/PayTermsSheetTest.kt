package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.payment.webview.WebViewBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * APP-12: the card-payment terms' link opens the terms page in a bottom sheet; closing the sheet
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
        synchronized(user.pay.state) { user.pay.state.cardPaymentAgreed = false }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        val summary = page.findViewById<View>(R.id.small_click_area)
        user.idleUntil { summary.hasOnClickListeners() }
        summary.performClick()
        val cardList = { fragments(user.home).filterIsInstance<CardListBottomSheetFragment>().firstOrNull()?.view as? ViewGroup }
        val payCard = {
            (cardList()?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Pay Card" in it.text }
            }
        }
        user.idleUntil { payCard() != null }
        payCard()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val terms = page.findViewById<View>(R.id.agreement_view)
        user.idleUntil { terms.isShown }

        terms.findViewById<View>(R.id.button_layout_row).performClick()
        val sheet = { fragments(user.home).filterIsInstance<WebViewBottomSheetFragment>().firstOrNull() }
        val termsPage = {
            sheet()?.dialog?.window?.decorView?.let(::allViews)?.filterIsInstance<WebView>()
                ?.mapNotNull { shadowOf(it).lastLoadedUrl }?.firstOrNull { "/terms/card/offline-payment" in it }
        }
        user.idleUntil { termsPage() != null }
        assertTrue(termsPage() != null)

        sheet()!!.dismiss()
        user.idleUntil { sheet() == null }
        assertTrue(sheet() == null && terms.isShown)
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }

    private fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else emptyList()
}
