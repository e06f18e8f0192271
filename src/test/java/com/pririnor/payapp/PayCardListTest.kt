package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * PAYA-10: the card-list sheet, opened from the pay code's card summary, picks another of the
 * account's cards; the page then shows a code the pay server issued for that card.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardListTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardListSheetPicksTheCardThePayCodeIsIssuedFor() {
        synchronized(user.pay.state) {
            user.pay.state.cards += PayServerState.Card("C0002", "Travel Card", "Sample Card", "9876-****-****-4321")
            // A card pays once the member's signature is registered.
            user.pay.state.cardSignature = java.util.Base64.getEncoder().encodeToString("signature".toByteArray())
        }
        user.reachHome()
        val page = user.home.requireView()
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        val first = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }

        // The summary under the code opens the card list; the user picks the other card there.
        val summary = page.findViewById<View>(R.id.small_click_area)
        user.idleUntil { summary.hasOnClickListeners() }
        summary.performClick()
        val sheet = { fragments(user.home).filterIsInstance<CardListBottomSheetFragment>().firstOrNull()?.view as? ViewGroup }
        val travelCard = {
            (sheet()?.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "Travel Card" in it.text }
            }
        }
        user.idleUntil { travelCard() != null }
        assertNotNull(travelCard())
        travelCard()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val latest = { synchronized(user.pay.state) { user.pay.state.payCodes.values.last() } }
        user.idleUntil { latest().cid == "C0002" && sheet() == null }
        assertEquals("C0002", latest().cid)
        assertEquals(null, sheet())
        val cardName = page.findViewById<TextView>(R.id.card_name_text)
        user.idleUntil { "Travel Card" in cardName.text }
        assertEquals("Travel Card", cardName.text.toString())
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }
}
