package com.pririnor.payapp

import android.view.View
import app.payment.model.PaymentHistoryState
import com.pririnor.payapp.feature.pay.core.data.mapper.PaymentHistorySearchResultListMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import payserver.PayServerState

/**
 * The pay page's history lists the account's payments from the pay server, a keyword
 * search narrows them, and a payment the user deletes leaves the server and the list.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentHistoryTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payPageListsSearchesAndDeletesTheServersPayments() {
        user.reachHome()
        val state = user.pay.state
        // An earlier payment on the account, then a shop's terminal takes the pay code the page shows.
        synchronized(state) { state.payments += PayServerState.Payment("H0001", "City Bookstore", 18_000, System.currentTimeMillis() - 86_400_000, "SHOPPING") }
        user.idleUntil { synchronized(state) { state.payCodes.isNotEmpty() } }
        val paid = state.pay(synchronized(state) { state.payCodes.values.last().reserveId }, 5_000, "Corner Cafe")
        user.scrollToPaymentHistory()
        val rows = { user.historyRows }
        user.idleUntil { "City Bookstore" in rows() && "Corner Cafe" in rows() }
        assertTrue(rows().toString(), rows().containsAll(listOf("Corner Cafe", "5,000원", "City Bookstore", "18,000원")))

        // A keyword search, as the search screen submits it: only the bookstore is left.
        user.searchHistory("book")
        user.idleUntil { "Corner Cafe" !in rows() }
        assertTrue(rows().toString(), "City Bookstore" in rows() && "Corner Cafe" !in rows())

        // A tap on the row asks whether to delete it; the user confirms.
        user.tapHistoryRow("City Bookstore")
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        user.idleUntil { "City Bookstore" !in rows() }
        assertEquals(listOf(paid.paymentId), synchronized(state) { state.payments.map { it.id } })
        assertTrue(rows().toString(), "City Bookstore" !in rows())
    }

    @Test
    fun anEmptyNextPageKeepsTheHistoryAlreadyShown() {
        val shown = PaymentHistoryState.Success(20, emptyList(), true, "page-2")
        val merged = PaymentHistorySearchResultListMapper.mergeList(shown, PaymentHistoryState.Success(0, emptyList(), false, ""))
        assertEquals(20, merged.paymentHistoryItemCount)
    }
}
