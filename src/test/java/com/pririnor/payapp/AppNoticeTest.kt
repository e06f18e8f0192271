package com.pririnor.payapp

import androidx.lifecycle.ViewModelProvider
import com.pririnor.payapp.common.app.notice.AppNoticeFragment
import com.pririnor.payapp.feature.pay.ui.PaymentViewModel
import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The server's notice popup: the pay page reads the engage server's notices, and one the member hasn't
 * hidden opens as the notice sheet over the pay page; the member hides it for a day, and the next read of the same
 * notices shows nothing. Nothing in this version starts the read (`AppNoticeViewModel.getAppNotices` has no
 * caller), so the run makes the call the pay page's notice check would make.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppNoticeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun noticeOpensOverThePayPageAndStaysHiddenOnceSnoozed() {
        val now = LocalDateTime.now()
        synchronized(user.pay.state) {
            user.pay.state.notices += PayServerState.Notice(
                "notice-7", "PAYMENT", "Service check tonight", "<p>Payments pause at 2 a.m.</p>",
                snoozeType = "ONE_DAY", exposureStart = now.minusDays(1).toString(), exposureEnd = now.plusDays(1).toString(),
            )
        }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.PAY)
        val pay = { wallet.childFragmentManager.fragments.filterIsInstance<PaymentFragment>().firstOrNull { it.view != null } }
        user.idleUntil { pay()?.let { payments(it).lastCalledPayment.value } != null }
        val page = pay()!!
        val sheet = { page.childFragmentManager.findFragmentByTag("AppNoticeFragment") as? AppNoticeFragment }
        val check = {
            val payment = payments(page).lastCalledPayment.value!!
            page.getAppNoticeViewModelOf().getAppNotices("PAYMENT", null, payment.getPartnerName(), page.getPayAppCountryMediator().countryFlow.value.countryCode)
        }

        check()
        user.idleUntil { sheet()?.view != null }
        val snooze = user.activity.getString(R.string.app_notice_snooze_one_day)
        user.touch(sheet()!!.view, snooze)
        user.idleUntil { sheet() == null }

        // Read again: the hidden notice stays hidden.
        check()
        user.idle()
        assertNull(sheet())
        assertTrue(user.pay.state.notices.isNotEmpty())
    }

    /** The payment header banner: the engage server's banner shows in the pay page's header (its title). */
    @Test
    fun theServersBannerShowsInThePayPagesHeader() {
        synchronized(user.pay.state) { user.pay.state.paymentHeaderBanner = PayServerState.HeaderBanner("Pay points double") }
        user.reachHome()
        val wallet = user.openWalletTab(WalletTabDef.PAY)
        val header = { wallet.childFragmentManager.fragments.filterIsInstance<PaymentFragment>().firstOrNull { it.view != null }?.binding?.header }
        val shown = { user.composeNodes(header()).flatMap { it.texts } }
        user.idleUntil { "Pay points double" in shown() }
        assertTrue(shown().toString(), "Pay points double" in shown())
    }

    private fun payments(page: PaymentFragment) = ViewModelProvider(page)[PaymentViewModel::class.java]
}
