package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * Adding a card: the membership tab's add button below the cards opens the membership web page
 * that MembershipUrlBuilder builds in the in-app browser; the member adds a card there, and back in
 * the app the tab's list shows it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipAddCardTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun addButtonOpensTheMembershipPageAndTheAddedCardShowsOnReturn() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444")
        }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        val scroll = { index: Int ->
            user.composeNodes(tab()).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        }
        user.idleUntil { user.shown(tab(), "Cafe Club") != null }
        // The user scrolls to the buttons below the card and taps the add button.
        scroll(1)
        user.touch(tab(), user.activity.getString(R.string.AddCard))
        val (browser, page) = user.openBrowser()
        assertTrue(shadowOf(page).lastLoadedUrl, shadowOf(page).lastLoadedUrl.endsWith("membership/management?save=close"))

        // The member adds a card on the page and closes it; back on the tab, the user scrolls below the first card.
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(12L, "BOOKCLUB", "Book Club", "5555666677778888")
        }
        browser.finish()
        user.controller.pause().resume()
        user.idleUntil { scroll(1); user.shown(tab(), "Book Club") != null }
        assertNotNull(user.shown(tab(), "Book Club"))
    }
}
