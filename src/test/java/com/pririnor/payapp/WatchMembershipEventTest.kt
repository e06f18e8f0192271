package com.pririnor.payapp

import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState
import wearstandin.WearStandIn

/**
 * Once the user is logged in, the start-up's membership notifier watches the user's memberships; when the
 * wallet's membership tab brings a card from the stand-in (the tab shows it), the notifier sends the membership update
 * event to the registered watch.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PairedWatch.PlayWearable::class, PairedWatch.PlayServicesPresent::class])
class WatchMembershipEventTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        WearStandIn.reset()
    }

    @Test
    fun membershipChangeIsSentToTheWatch() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444")
        }
        user.reachHome()
        val watch = PairedWatch(user)
        watch.ask("/auth/register/request", """{"clientId":"${WearStandIn.WATCH_NODE_ID}","publicKey":"${watch.publicKey}"}""")
        val wallet = user.openWalletTab(WalletTabDef.MEMBERSHIP)
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        user.idleUntil { user.shown(tab(), "Cafe Club") != null }

        val updated = { WearStandIn.sentToWatch.filter { it.path == "/membership/updated" } }
        user.idleUntil { updated().isNotEmpty() }
        assertEquals(WearStandIn.WATCH_NODE_ID, updated().first().nodeId)
        assertTrue(updated().first().text.contains("\"path\":\"/membership/updated\""))
    }
}
