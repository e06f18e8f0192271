package com.pririnor.payapp

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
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
import com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
@Config(shadows = [ShadowSupportOpenHelperFactory::class])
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
        val tab = { wallet.childFragmentManager.fragments.filterIsInstance<MembershipMainFragment>().firstOrNull()?.view }
        // The list opens on its card; its detail button opens the detail page.
        val detail = user.activity.getString(R.string.membershipDetail)
        user.idleUntil { tab()?.let(::nodes).orEmpty().any { detail in it.texts() } }
        pressText(tab()!!, detail)
        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val intent = { started.firstOrNull { it.component?.className == MembershipDetailActivity::class.java.name } }
        user.idleUntil {
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            intent() != null
        }
        assertNotNull(intent())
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

    /** The app's buttons take taps through their pointer input, not a click action: a touch at [text]'s place. */
    private fun pressText(view: View, text: String) {
        val root = roots(view).first { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { text in it.texts() } }
        val at = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { text in it.texts() }.boundsInRoot.center
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val time = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
            user.idle()
        }
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
