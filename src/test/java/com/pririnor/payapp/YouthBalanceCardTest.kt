package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import com.pririnor.payapp.feature.wallet.ui.WalletFragment as YouthWalletFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The youth wallet home's balance card (its pay-money top-up choice and its point-money account guide),
 * reached from the app's start as a youth member.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// By name, so the account issue runs first: the payments library's graph (its fraud check) is made once a process,
// with the pay stand-in of the first test that starts the app.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class YouthBalanceCardTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        // As in YouthWalletModulesTest: compose work still queued when a test ends is run with the home closed first.
        runCatching { user.controller.pause().stop().destroy() }
        user.idle()
        user.stop()
    }

    private fun openWallet(accountNo: String): YouthWalletFragment {
        synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.payMoneyAccountNo = accountNo
        }
        user.reachHome()
        user.tapTab(0)
        return user.page as YouthWalletFragment
    }

    /** The card's "charge" asks how to top up pay money; picking the pay-money way opens its charge page. */
    @Test
    fun chargeOffersTheTopUpWays() {
        val wallet = openWallet("3333-02-" + (1_000_000 + System.nanoTime() % 1_000_000))
        user.idleUntil { user.clickable(wallet.view, "Charge") != null }
        user.tap(user.clickable(wallet.view, "Charge"))

        val sheet = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { user.composeNodes(it.window!!.decorView) } }
        user.idleUntil { sheet().any { node -> "Money charge" in node.texts } }
        assertNotNull(sheet().map { it.texts }.toString(), sheet().firstOrNull { node -> "Charging title" in node.texts })
        assertNotNull(sheet().firstOrNull { node -> "Store charge" in node.texts })

        user.tap(sheet().last { node -> "Money charge" in node.texts && SemanticsActions.OnClick in node.config })
        val page = user.started(user.activity, WebViewActivity::class.java).dataString.orEmpty()
        assertTrue(page, page.endsWith("charge/paymoney"))
        // The sheet closes once the way is picked.
        user.idleUntil { sheet().none { node -> "Money charge" in node.texts } }
    }

    /**
     * A member with no account connected sees the point-money account guide banner, with its issue button, in
     * place of the balance; its guide link opens the virtual-account guide page.
     */
    @Test
    fun memberWithoutAccountSeesTheAccountGuide() {
        val wallet = openWallet("")
        user.idleUntil { user.clickable(wallet.view, "Guide banner guide") != null }
        assertNotNull(user.composeNodes(wallet.view).flatMap { it.texts }.toString(), user.shown(wallet.view, "Guide banner title"))
        assertNull(user.shown(wallet.view, "Charge"))
        assertNotNull(user.shown(wallet.view, "Guide banner issue"))

        user.tap(user.clickable(wallet.view, "Guide banner guide"))
        val page = user.started(user.activity, WebViewActivity::class.java).dataString.orEmpty()
        assertTrue(page, page.endsWith("virtual-account/guide"))
    }

    /**
     * The guide banner's issue button runs the fraud check, which asks for the pay password; once it is
     * entered the youth virtual account is issued and the balance card shows its number; its settings then suspend the
     * account and resume it (again after the pay password).
     */
    @Test
    fun accountGuideIssueButtonIssuesTheVirtualAccount() {
        val wallet = openWallet("")
        // The button takes pointer input only.
        user.touch(wallet.view, "Guide banner issue")

        user.enterPayPassword(user.activity)
        val accountNo = { synchronized(user.pay.state) { user.pay.state.youthVirtualAccountNo } }
        user.idleUntil { accountNo().isNotEmpty() && user.shown(wallet.view, accountNo()) != null }
        assertNotNull(accountNo(), user.shown(wallet.view, accountNo().ifEmpty { "no account issued" }))
        assertNull(user.shown(wallet.view, "Guide banner title"))

        // The card's settings now offer to suspend the account (the first of the two virtual-account rows) and to
        // resume it (the second, after the pay password again).
        val suspended = { synchronized(user.pay.state) { user.pay.state.youthVirtualAccountSuspended } }
        val settings = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { user.composeNodes(it.window!!.decorView) } }
        val accountRows = { settings().filter { node -> "Virtual account title" in node.texts && SemanticsActions.OnClick in node.config } }
        for (resume in listOf(false, true)) {
            user.tap(user.clickable(wallet.view, "Settings"))
            user.idleUntil { accountRows().size == 2 }
            user.tap(accountRows()[if (resume) 1 else 0])
            if (resume) user.enterPayPassword(user.activity)
            user.idleUntil { suspended() != resume }
            assertEquals(!resume, suspended())
            user.idleUntil { settings().isEmpty() }
        }
    }
}
