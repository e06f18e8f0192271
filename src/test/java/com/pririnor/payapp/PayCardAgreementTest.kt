package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * PAYA-4: a card can't pay before the member accepts the card-payment terms; picking it shows the
 * terms, and accepting them there tells the pay server and brings the card's code.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardAgreementTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun acceptingTheCardTermsLetsTheCardPay() {
        synchronized(user.pay.state) {
            user.pay.state.cardPaymentAgreed = false
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }

        val summary = page.findViewById<View>(R.id.small_click_area)
        user.idleUntil { summary.hasOnClickListeners() }
        summary.performClick()
        val sheet = { fragments(user.home).filterIsInstance<CardListBottomSheetFragment>().firstOrNull()?.view as? ViewGroup }
        val payCard = {
            (sheet()?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Pay Card" in it.text }
            }
        }
        user.idleUntil { payCard() != null }
        payCard()!!.config[SemanticsActions.OnClick].action!!.invoke()

        val terms = page.findViewById<View>(R.id.agreement_view)
        user.idleUntil { terms.isShown }
        assertTrue(terms.isShown)
        terms.findViewById<View>(R.id.button_button_action).performClick()

        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        user.idleUntil { user.pay.state.cardPaymentAgreed && latest().cid == "C0001" && !terms.isShown }
        assertTrue(user.pay.state.cardPaymentAgreed)
        assertEquals("C0001", latest().cid)
        assertTrue(!terms.isShown && qrImage.isShown)
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }
}
