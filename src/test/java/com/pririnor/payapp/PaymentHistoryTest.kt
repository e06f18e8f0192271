package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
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
 * PAYA-12 / APP-32: the pay page's history lists the account's payments from the pay server, a keyword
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
        views<PaymentRecyclerView>(user.home.requireView()).first().scrollToPosition(PaymentScreenType.PAYMENT_HISTORY.position)
        val history = { user.fragmentsOf(user.home).filterIsInstance<PaymentHistoryFragment>().firstOrNull() }
        val rows = { history()?.view?.findViewById<RecyclerView>(R.id.history_list)?.let(::texts).orEmpty() }
        user.idleUntil { "City Bookstore" in rows() && "Corner Cafe" in rows() }
        assertTrue(rows().toString(), rows().containsAll(listOf("Corner Cafe", "5,000원", "City Bookstore", "18,000원")))

        // A keyword search, as the search screen submits it: only the bookstore is left.
        val viewModel = ViewModelProvider(history()!!.requireParentFragment())[PaymentHistoryViewModel::class.java]
        val request = viewModel.searchRequest.value
        viewModel.updateSearchStatus(PaymentHistorySearchRequestStatus.KEYWORD_ONLY_CHECKED)
        viewModel.submitSearchRequest(request.copy(keyword = "book", nextPageKey = null, sequence = request.sequence + 1))
        user.idleUntil { "Corner Cafe" !in rows() }
        assertTrue(rows().toString(), "City Bookstore" in rows() && "Corner Cafe" !in rows())

        // A tap on the row asks whether to delete it; the user confirms.
        val list = history()!!.requireView().findViewById<RecyclerView>(R.id.history_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "City Bookstore" in texts(it) }.performClick()
        user.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        user.idleUntil { "City Bookstore" !in rows() }
        assertEquals(listOf(paid.paymentId), synchronized(state) { state.payments.map { it.id } })
        assertTrue(rows().toString(), "City Bookstore" !in rows())
    }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views<TextView>(view).filter { it.isShown }.map { it.text.toString() }
}
