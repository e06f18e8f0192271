package com.pririnor.payapp

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.pririnor.payapp.feature.membership.ui.MembershipMainFragment
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * PAYB-11: the open membership card's detail button opens the membership's detail page, which
 * shows the points and the point history the server holds for it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MembershipDetailTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun detailPageShowsTheCardsPointsAndHistory() {
        synchronized(user.pay.state) {
            user.pay.state.memberships += PayServerState.Membership(11L, "CAFECLUB", "Cafe Club", "1111222233334444", point = "3,200").apply {
                pointHistory += PayServerState.PointEntry("Latte at Cafe Club", "2026.12.01", 150)
            }
        }
        user.reachHome()
        val wallet = user.page as WalletFragment
        val tabs = wallet.requireView().findViewById<TabLayout>(R.id.tabView)
        user.idleUntil { tabs.tabCount == WalletTabDef.values().size }
        tabs.getTabAt(WalletTabDef.MEMBERSHIP.ordinal)!!.select()
        val cards = {
            wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().flatMap(::fragments)
                .mapNotNull { it.view }.flatMap(::nodes)
        }
        // The list opens on its card; its detail button opens the detail page.
        val detail = user.activity.getString(R.string.membershipDetail)
        val button = { cards().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().contains(detail) } }
        user.idleUntil { button() != null }
        button()!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = { started.firstOrNull { it.component?.className == MembershipDetailActivity::class.java.name } }
        user.idleUntil {
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            intent() != null
        }
        val page = Robolectric.buildActivity(MembershipDetailActivity::class.java, intent()).setup().get()
        val texts = { nodes(page.window.decorView).flatMap { it.texts() } }
        user.idleUntil { "3,200" in texts() }
        assertTrue("3,200" in texts())
        // Below the barcode, points and benefits: the history's title, then its entries.
        nodes(page.window.decorView).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            .config[SemanticsActions.ScrollToIndex].action!!.invoke(3)
        user.idleUntil { "Latte at Cafe Club" in texts() }
        assertTrue("Latte at Cafe Club" in texts())
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun fragments(fragment: Fragment): List<Fragment> =
        listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { fragments(it) }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
