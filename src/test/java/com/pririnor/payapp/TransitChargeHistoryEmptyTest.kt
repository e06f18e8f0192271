/*
 * Seeds the issued transit card with one ride and no charge, opens the card's home, then switches
 * to the charge history tab and checks that it shows the empty-month text for a card without auto
 * charge. Both history tabs are read through lambdas that search the home fragment's child
 * fragments on each call, so they pick up fragments created after the tab switch.
 */
package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragment
import com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The transit card's charge history tab, in the latest month with no charge and no auto charge set, tells
 * of charging without auto charge.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitChargeHistoryEmptyTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun anEmptyChargeMonthWithoutAutoChargeSaysSo() {
        // Dates the ride one minute ago, in the record's yyyyMMddHHmmss form, so it falls in the
        // latest month.
        val rode = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Date(System.currentTimeMillis() - 60_000))
        synchronized(user.pay.state) {
            user.transitCardIssued().history += PayServerState.TransitRecord("01", "02", rode, 1450, "Gangnam")
        }
        user.reachHome()
        val transport = user.openTransitCard()
        val home = { transport.supportFragmentManager.findFragmentByTag("TransportMainFragment") }
        val uses = { home()?.let { user.fragmentsOf(it) }.orEmpty().filterIsInstance<TransportUseHistoryFragment>().firstOrNull()?.view?.let { texts(it) }.orEmpty() }
        // Waiting for the ride to show in the use tab first proves the card's history has loaded
        // before switching tabs.
        user.idleUntil { "Gangnam" in uses() }

        // A ride but no charge this month, and no auto charge: the empty charge tab tells of charging without it.
        allViews(home()!!.requireView()).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        // Returns an empty list until the charge fragment exists and has a view.
        val charges = { home()?.let { user.fragmentsOf(it) }.orEmpty().filterIsInstance<TransportChargeHistoryFragment>().firstOrNull()?.view?.let { texts(it) }.orEmpty() }
        user.idleUntil { "Nodata desc noautocharge" in charges() }
        // Requires the no-auto-charge text and rejects the auto-charge variant.
        assertTrue(charges().toString(), "Nodata desc noautocharge" in charges() && "Nodata desc autocharge" !in charges())
    }

    /**
     * Walks the tree depth-first, root first, including hidden views.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
