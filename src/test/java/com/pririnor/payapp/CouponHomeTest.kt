package com.pririnor.payapp

import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * PAYB-1: the coupon home under the payment tab lists the on-site coupons the coupon server holds for
 * the account; the user opens one and its usage button shows.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowSupportOpenHelperFactory::class])
class CouponHomeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun couponHomeListsTheAccountsCouponsAndOpensOne() {
        synchronized(user.pay.state) {
            user.pay.state.onSiteCoupons += PayServerState.OnSiteCoupon(
                "1001", "P1001", "Cafe Latte Shop", 2_000L, "Over 10,000 won", validUntil = System.currentTimeMillis() + 10L * 86_400_000L,
            )
            user.pay.state.onSiteCoupons += PayServerState.OnSiteCoupon("1002", "P1002", "Corner Book Store", 1_000L)
        }
        // The phone's location is off: the coupon home then marks no place coupon as near.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        user.reachHome()
        val wallet = user.page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        user.idleUntil { tabs.tabCount == WalletTabDef.values().size }
        tabs.getTabAt(WalletTabDef.COUPON.ordinal)!!.select()
        val home = { wallet.childFragmentManager.fragments.filterIsInstance<CouponFragment>().firstOrNull()?.view }
        val clickable = { text: String ->
            home()?.let(::composeRoots).orEmpty().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.lastOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text }
            }
        }
        val list = { home()?.let(::composeRoots).orEmpty().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null } }
        user.idleUntil { clickable("Cafe Latte Shop") != null }
        // The list starts with a spacer; the user scrolls down to the second coupon and back up to the first.
        scroll(list(), 2)
        user.idleUntil { clickable("Corner Book Store") != null }
        assertNotNull(clickable("Corner Book Store"))
        scroll(list(), 1)
        user.idleUntil { clickable("Cafe Latte Shop") != null }
        tap(clickable("Cafe Latte Shop"))

        // The opened coupon shows its usage button.
        val usage = user.activity.getString(R.string.coupon_card_tertiary_button)
        val shown = { text: String ->
            home()?.let(::composeRoots).orEmpty().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
                .any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } }
        }
        user.idleUntil { shown(usage) }
        assertTrue(shown(usage))
    }

    private fun scroll(list: SemanticsNode, index: Int) {
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        user.idle()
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
