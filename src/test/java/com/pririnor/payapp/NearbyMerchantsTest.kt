/*
 * Seeds the member's area and two merchants, the far one first, turns the phone's location off and
 * reaches the home. A nearby-merchant deep link is then handled by SchemeActivity, and the test
 * finds the nearby sheet among the home's fragments. The shop names are read from the sheet's
 * Compose semantics tree, so the assertion checks the order in which the sheet shows them.
 */
package com.pririnor.payapp

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListBottomSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * A nearby-merchant link opens the pay tab's nearby sheet; with the phone's location off
 * the pay server answers for the member's usual area, nearest shop first.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NearbyMerchantsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun nearbyLinkListsTheShopsNearestTheMembersArea() {
        synchronized(user.pay.state) {
            // The member's area is set to the pair (37.5665, 126.9780); Corner Cafe lies 0.0005
            // degrees from it in each coordinate and Harbor Bakery over 2 degrees.
            user.pay.state.memberArea = 37.5665 to 126.9780
            // Harbor Bakery is added first, so a nearest-first result can only come from sorting
            // by distance, not from the order the shops were added.
            user.pay.state.merchants += PayServerState.Merchant("Harbor Bakery", 35.1796, 129.0756)
            user.pay.state.merchants += PayServerState.Merchant("Corner Cafe", 37.5670, 126.9785)
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(context.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        user.reachHome()
        // The query selects the payment menu and, within it, its nearbyMerchant sub-menu.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=payment&subMenuName=nearbyMerchant"))
        // `setup()` runs the activity through create, start and resume, so the link is handled
        // before the polling starts.
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        // The sheet's root view is read on each poll; it is null until the sheet fragment exists.
        val sheet = { user.fragmentsOf(user.home).filterIsInstance<NearbyMerchantListBottomSheetFragment>().firstOrNull()?.view as? ViewGroup }
        // The Compose root may be the sheet's own view or its first child, so both are tried. With
        // `mergingEnabled = false` every unmerged node's Text entries are read one by one, then
        // only the two shop names are kept; before the sheet appears the result is an empty list.
        val shops = {
            ((sheet() as? ViewRootForTest) ?: (sheet()?.getChildAt(0) as? ViewRootForTest))?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = false)
                ?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
                ?.filter { it == "Corner Cafe" || it == "Harbor Bakery" }.orEmpty()
        }
        // Waiting for both names means the list has fully loaded before its order is checked.
        user.idleUntil { shops().size == 2 }
        assertEquals(listOf("Corner Cafe", "Harbor Bakery"), shops())
    }
}
