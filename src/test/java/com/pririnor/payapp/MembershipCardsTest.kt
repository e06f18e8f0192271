package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * PAYB-10: the membership tab under the payment tab lists the member's membership cards from the
 * server; the card the user taps opens and shows its barcode number.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowSupportOpenHelperFactory::class])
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
        val wallet = user.page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        user.idleUntil { tabs.tabCount == WalletTabDef.values().size }
        tabs.getTabAt(WalletTabDef.MEMBERSHIP.ordinal)!!.select()
        val nodes = {
            wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>()
                .mapNotNull { it.view }.flatMap(::composeRoots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        }
        val texts = { nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        val card = { name: String ->
            nodes().lastOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == name }
            }
        }
        val barcodeNumbers = { texts().map { it.replace(" ", "") }.filter { it.length == 16 && it.all(Char::isDigit) } }
        // The list opens on its first card.
        user.idleUntil { barcodeNumbers() == listOf("1111222233334444") }
        // The user scrolls to the second card and taps it.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(1)
        user.idleUntil { card("Book Club") != null }
        tap(card("Book Club"))
        user.idleUntil { barcodeNumbers() == listOf("5555666677778888") }
        assertEquals(listOf("5555666677778888"), barcodeNumbers())
    }

    private fun tap(node: SemanticsNode?) {
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        user.idle()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }
}
