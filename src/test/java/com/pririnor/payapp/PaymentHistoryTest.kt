package com.pririnor.payapp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.recyclerview.payment.PaymentRecyclerView
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragment
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModel
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchRequestStatus
import com.pririnor.payapp.feature.pay.ui.main.PaymentScreenType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * PAYA-12: the pay page's history lists the account's payments from the pay server, a keyword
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
        views<PaymentRecyclerView>(user.home.requireView()).first().scrollToPosition(PaymentScreenType.PAYMENT_HISTORY.position)
        val history = { fragments(user.home).filterIsInstance<PaymentHistoryFragment>().firstOrNull() }
        val rows = { history()?.view?.findViewById<RecyclerView>(R.id.history_list)?.let(::texts).orEmpty() }
        user.idleUntil { "City Bookstore" in rows() }
        assertEquals(true, rows().containsAll(listOf("Morning Bakery", "4,500원", "City Bookstore", "18,000원")))

        // A keyword search, as the search screen submits it: only the bookstore is left.
        val viewModel = ViewModelProvider(history()!!.requireParentFragment())[PaymentHistoryViewModel::class.java]
        val request = viewModel.searchRequest.value
        viewModel.updateSearchStatus(PaymentHistorySearchRequestStatus(isKeywordChecked = true, isDateChecked = false, isServiceCategoryChecked = false, isOrderStatusChecked = false))
        viewModel.submitSearchRequest(request.copy(keyword = "book", nextPageKey = null, sequence = request.sequence + 1))
        user.idleUntil { "Morning Bakery" !in rows() }
        assertEquals(true, "City Bookstore" in rows() && "Morning Bakery" !in rows())

        // A tap on the row asks whether to delete it; the user confirms.
        val list = history()!!.requireView().findViewById<RecyclerView>(R.id.history_list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "City Bookstore" in texts(it) }.performClick()
        user.idle()
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        user.idleUntil { "City Bookstore" !in rows() }
        assertEquals(listOf("H0002"), synchronized(user.pay.state) { user.pay.state.payments.map { it.id } })
        assertEquals(false, "City Bookstore" in rows())
    }

    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }

    private inline fun <reified T : View> views(view: View): List<T> = allViews(view).filterIsInstance<T>()

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views<TextView>(view).filter { it.isShown }.map { it.text.toString() }
}
