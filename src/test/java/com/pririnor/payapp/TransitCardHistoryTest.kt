/*
 * Seeds the card server's state with one ride and one charge, opens the transit card's home and
 * reads the visible texts of its use-history fragment, then selects the second tab and reads its
 * charge-history fragment. Each read finds the fragment through fragmentsOf on the home fragment
 * and walks it with this file's texts, and idleUntil polls until the expected row appears before
 * anything is asserted.
 */
package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * The transit card's home lists the card's rides under its use history and its charges
 * under the charge history tab, as the card server keeps them.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitCardHistoryTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theHistoryTabsListTheCardsRidesAndCharges() {
        // The server keeps times as yyyyMMddHHmmss and the screen shows them to the minute, so
        // each Date is formatted both ways.
        val time = SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        val shown = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.KOREA)
        val now = System.currentTimeMillis()
        // The charge is 120,000 ms back and the ride 60,000 ms back, exactly one minute apart, so
        // their shown minutes always differ and a row's time tells which record it is.
        val charged = Date(now - 120_000)
        val rode = Date(now - 60_000)
        synchronized(user.pay.state) {
            user.transitCardIssued().apply {
                balance = 8550
                history += PayServerState.TransitRecord("01", "02", time.format(rode), 1450, "Gangnam")
                // Type "03" is the type the one-time charge in the charge test records, so this
                // row belongs under the charge tab.
                history += PayServerState.TransitRecord("03", "17", time.format(charged), 10000)
            }
        }
        user.reachHome()
        val transport = user.openTransitCard()
        val home = { transport.supportFragmentManager.findFragmentByTag("TransportMainFragment") }

        val uses = { home()?.let { user.fragmentsOf(it) }.orEmpty().filterIsInstance<TransportUseHistoryFragment>().firstOrNull()?.view?.let { texts(it) }.orEmpty() }
        user.idleUntil { "Gangnam" in uses() }
        assertTrue(uses().toString(), "Gangnam" in uses() && shown.format(rode) in uses())

        allViews(home()!!.requireView()).filterIsInstance<TabLayout>().first().getTabAt(1)!!.select()
        val charges = { home()?.let { user.fragmentsOf(it) }.orEmpty().filterIsInstance<TransportChargeHistoryFragment>().firstOrNull()?.view?.let { texts(it) }.orEmpty() }
        user.idleUntil { shown.format(charged) in charges() }
        // The ride's time must be missing here, so the charge tab is shown not to list the ride as
        // well.
        assertTrue(charges().toString(), shown.format(charged) in charges() && shown.format(rode) !in charges())
    }

    /**
     * Collects the text of each shown TextView under view, depth-first in child order.
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()
}
