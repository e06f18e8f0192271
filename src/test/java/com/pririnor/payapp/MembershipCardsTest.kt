package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The membership tab under the payment tab lists the member's membership cards from the
 * server; the card the user taps opens and shows its barcode number.
 * Also walks the membership cards (SelectedMembershipCard, ValidMembershipCard, MembershipBarcodeContent).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipCardsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun membershipTabListsTheCardsAndShowsTheTappedOnesBarcode() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444")
            user.pay.state.memberships += PayServerState.Membership(12L, "BOOKCLUB", "Book Club", "5555666677778888")
        }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        val barcodeNumbers = {
            user.composeNodes(tab()).flatMap { it.texts }.map { it.replace(" ", "") }.filter { it.length == 16 && it.all(Char::isDigit) }
        }
        // The list opens on its first card.
        user.idleUntil { barcodeNumbers() == listOf("1111222233334444") }
        // The user scrolls to the second card and taps it.
        user.composeNodes(tab()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        user.idleUntil { user.clickable(tab(), "Book Club") != null }
        user.tap(user.clickable(tab(), "Book Club"))
        user.idleUntil { barcodeNumbers() == listOf("5555666677778888") }
        assertEquals(listOf("5555666677778888"), barcodeNumbers())
    }
}
