package com.pririnor.payapp

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pay code names the pay server's live status socket (socket.io); the pay page joins it,
 * and when the code is paid at a shop the status arrives over the socket and the page shows the receipt.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FamilyPaymentSocketTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun paymentStatusArrivesOverTheSocketAndThePageShowsTheReceipt() {
        user.reachHome()
        val page = user.home.requireView()
        // The payment is made only after the page has joined, so the status travels over the
        // socket, as the sent counter checks below.
        user.idleUntil { user.pay.statusSocket.joined.get() > 0 }
        val issued = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }

        user.pay.state.pay(issued.reserveId, 12_000, "Family Mart")
        val sumPrice = page.findViewById<TextView>(R.id.detailSumPrice)
        user.idleUntil { sumPrice.text.isNotEmpty() }
        assertTrue(user.pay.statusSocket.sent.get() > 0)
        assertEquals("12,000", sumPrice.text.toString())
        assertEquals("Family Mart", page.findViewById<TextView>(R.id.detailSubTitle).text.toString())
    }

    @Test
    fun withTheSocketDownThePagePollsTheStatus() {
        // The socket stops before the home loads, so the page never joins: joined stays 0, and the
        // receipt can come only from polling.
        user.pay.statusSocket.stop()
        user.reachHome()
        val page = user.home.requireView()
        val issued = synchronized(user.pay.state) { user.pay.state.payCodes.values.last() }

        user.pay.state.pay(issued.reserveId, 3_000, "Corner Cafe")
        val sumPrice = page.findViewById<TextView>(R.id.detailSumPrice)
        user.idleUntil { sumPrice.text.isNotEmpty() }
        assertEquals(0, user.pay.statusSocket.joined.get())
        assertEquals("3,000", sumPrice.text.toString())
    }
}
