package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import com.pririnor.payapp.feature.wallet.ui.WalletFragment as YouthWalletFragment
import com.pririnor.payapp.feature.remit.ui.FriendListFragment
import com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragment
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import payserver.PayServerState

/**
 * The youth wallet home's modules and the allowance request, each reached
 * from the app's start as a youth member: what the module shows comes from the stand-in's state, and its own action
 * opens what the module names.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YouthWalletModulesTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        // Compose work still queued on the main looper when a test ends (the banner's slide-open) is dropped with
        // the looper, and the next test's compose screens then never recompose: close the home and let it run first.
        runCatching { user.controller.pause().stop().destroy() }
        user.idle()
        user.stop()
    }

    /** A youth member (with [setUp] on the stand-in's state) reaches home and opens the wallet tab. */
    private fun openWallet(setUp: PayServerState.() -> Unit = {}): YouthWalletFragment {
        synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.payMoneyAccountNo = "3333-02-" + (1_000_000 + System.nanoTime() % 1_000_000)
            user.pay.state.setUp()
        }
        user.reachHome()
        user.tapTab(0)
        return user.page as YouthWalletFragment
    }

    private fun texts(wallet: YouthWalletFragment) = user.composeNodes(wallet.view).flatMap { it.texts }.toString()

    private fun openedPage(): String = user.started(user.activity, WebViewActivity::class.java).dataString.orEmpty()

    /** The pocket-money module shows this month's spending; its spending row opens the month's statement. */
    @Test
    fun pocketMoneyShowsThisMonthsSpending() {
        val today = LocalDate.now()
        val spent = 3_000L + System.nanoTime() % 1000
        val wallet = openWallet {
            payments += PayServerState.Payment("p-1", "Snack bar", spent, System.currentTimeMillis())
            // Last month's payment is not this month's spending.
            payments += PayServerState.Payment("p-0", "Book store", 9_000L,
                today.withDayOfMonth(1).minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        }
        val shownSpending = "-%,d".format(spent)
        user.idleUntil { user.shown(wallet.view, shownSpending) != null }
        assertNotNull(texts(wallet), user.shown(wallet.view, shownSpending))

        user.tap(user.clickable(wallet.view, "Expense title"))
        val page = openedPage()
        assertTrue(page, "pfms/statements/teen?date=" + today.format(DateTimeFormatter.ofPattern("yyyy-MM")) in page)
    }

    /** The family-payment module shows the member's family payment; its header opens the family-payment page. */
    @Test
    fun familyPaymentShowsTheMembersStatus() {
        val limit = 30_000L + System.nanoTime() % 1000 * 10
        val wallet = openWallet { familyPayment = PayServerState.FamilyPayment(limit) }
        val guide = "up to %,d won".format(limit)
        user.idleUntil { user.shown(wallet.view, guide) != null }
        assertNotNull(texts(wallet), user.shown(wallet.view, guide))

        assertNotNull(user.shown(wallet.view, "Using as a member"))
        user.tap(user.clickable(wallet.view, "Payapp familypayment title"))
        assertEquals(user.pay.url + "/family-pay/", openedPage())
    }

    /** The business-wallet module lists the member's arts; a tap on one opens its page. */
    @Test
    fun bizWalletListsTheMembersArts() {
        val art = "Movie pass " + System.nanoTime() % 1000
        val wallet = openWallet { bizWalletArts = mutableListOf(PayServerState.BizWalletArt("Bus ticket"), PayServerState.BizWalletArt(art)) }
        user.idleUntil { user.shown(wallet.view, art) != null }
        assertNotNull(texts(wallet), user.shown(wallet.view, art))

        user.tap(user.clickable(wallet.view, art))
        assertTrue(openedPage().startsWith(user.pay.url + "/wallet/arts/1"))
    }

    /** The prepaid-card module shows the card's status; a tap opens the card's page. */
    @Test
    fun prepaidCardShowsItsStatus() {
        val card = PayServerState.Card("Y" + System.nanoTime() % 10_000, "Money card Y", "Pay", "5555-****-****-1234")
        val wallet = openWallet { youthPrepaidCard = card }
        user.idleUntil { user.shown(wallet.view, "Money card Y in use") != null }
        assertNotNull(texts(wallet), user.shown(wallet.view, "Money card Y in use"))

        user.tap(user.clickable(wallet.view, "Money card Y in use"))
        assertEquals(user.pay.url + "/prepaid-card/?cardId=" + card.cid, openedPage())
    }

    /** A wallet banner shows; closed, it stays away for its snooze when the wallet page comes back. */
    @Test
    fun bannerClosedStaysSnoozed() {
        val content = "You turn 20 soon " + System.nanoTime() % 1000
        val now = OffsetDateTime.now()
        val wallet = openWallet {
            notices += PayServerState.Notice("banner-1", "YOUTH_MY_WALLET", "Adult guide", content,
                actionLabel = "Look around", actionUrl = "https://example.com/adult", snoozeType = "THREE_DAYS",
                exposureStart = now.minusDays(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                exposureEnd = now.plusDays(7).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        }
        user.idleUntil { user.shown(wallet.view, content) != null }
        val text = checkNotNull(user.shown(wallet.view, content)) { texts(wallet) }

        // The close icon sits just before the banner's text.
        val siblings = checkNotNull(text.parent).children
        val close = siblings.take(siblings.indexOfFirst { it.id == text.id }).last { SemanticsActions.OnClick in it.config }
        user.tap(close)
        user.idleUntil { user.shown(wallet.view, content) == null }
        assertNull(user.shown(wallet.view, content))

        // Away to the pay-pet tab and back: the wallet page loads its banners again, and the closed one stays away.
        user.tapTab(1)
        user.tapTab(0)
        user.idle()
        assertNull(texts(wallet), user.shown(wallet.view, content))
    }

    /**
     * The balance card's settings offer "decorate"; the sheet lists the stand-in's templates, and the colour
     * and template picked and saved become the balance card's style.
     */
    @Test
    fun decorateSheetSavesTheCardsStyle() {
        val template = "/templates/t-" + System.nanoTime() % 1000
        val wallet = openWallet {
            balanceCardTemplates["t-1"] = (user.pay.url + template + ".png") to (user.pay.url + template + "-s.png")
        }
        user.idleUntil { user.clickable(wallet.view, "Settings") != null }
        user.tap(user.clickable(wallet.view, "Settings"))
        val settings = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { user.composeNodes(it.window!!.decorView) } }
        user.idleUntil { settings().any { node -> "Decorate wallet title" in node.texts } }
        user.tap(settings().last { node -> "Decorate wallet title" in node.texts && SemanticsActions.OnClick in node.config })

        val sheet = { user.fragmentsOf(user.home).filterIsInstance<DecorationWalletBottomSheetFragment>().firstOrNull() }
        val cells = { sheet()?.view?.let { view -> user.composeNodes(view).filter { SemanticsActions.OnClick in it.config && it.texts.isEmpty() } }.orEmpty() }
        // The grid: the add-photo cell and the one template, once loaded.
        user.idleUntil { cells().size == 1 && sheet()?.view?.let { user.shown(it, "+") } != null }
        val view = checkNotNull(sheet()?.view)
        assertEquals(1, cells().size)
        user.tap(user.composeNodes(view).last { node -> node.texts == listOf("B") && SemanticsActions.OnClick in node.config })
        user.tap(cells().single())
        user.tap(user.clickable(view, "Confirm"))
        user.idleUntil { sheet() == null }

        val style = user.home.walletBalanceCardStyleManager.style.value
        assertEquals(DecorationWalletColorSet.B, style.colorSet)
        assertEquals(user.pay.url + template + ".png", style.imageUri.toString())
    }

    /**
     * The allowance request: the balance card's "ask for allowance" opens the same request screens; the friend
     * picked on the friend-list page is asked for the whole amount with the message card the member keeps.
     */
    @Test
    fun allowanceAsksOneFriendForTheWholeAmount() {
        val sessionKey = "pick-" + System.nanoTime()
        val wallet = openWallet {
            pickedFriends[sessionKey] = listOf(PayServerState.Friend("friend-3", "Yuna Choi", "010-4567-8901"))
            messageCards["card-2"] = "Thanks, mum"
        }
        user.idleUntil { user.clickable(wallet.view, "Ask for allowance") != null }
        user.tap(user.clickable(wallet.view, "Ask for allowance"))

        val request = { user.activity.supportFragmentManager.fragments.flatMap { listOf(it) + user.fragmentsOf(it) }.filterIsInstance<VelsaTroFragment>().firstOrNull() }
        user.idleUntil { request()?.view?.let { view -> user.composeNodes(view).any { "0" in it.texts } } == true }
        val screen = checkNotNull(request())
        assertTrue(screen.viewModel.isAllowanceMode)
        listOf("1", "5", "0", "0", "0").forEach { user.touch(screen.view, it, exact = true) }
        user.touch(screen.view, "Velsatro confirm button")

        val picker = { screen.childFragmentManager.fragments.filterIsInstance<FriendListFragment>().firstOrNull() }
        user.idleUntil { picker()?.view != null }
        val web = checkNotNull(picker()).getWebView()
        shadowOf(web).webViewClient.onPageFinished(web, "samplewallet://redirect.example?sessionKey=$sessionKey")
        user.idleUntil { picker() == null && user.shown(screen.view, "Bottomsheet velsatro complete") != null }
        assertEquals(listOf(15_000L), screen.viewModel.splitAmountListState.value.currentData.map { it.rawAmount.rawAmountText.toLong() })

        user.touch(screen.view, "Bottomsheet velsatro complete")
        user.idleUntil { synchronized(user.pay.state) { user.pay.state.remitRequests.isNotEmpty() } }
        val sent = synchronized(user.pay.state) { user.pay.state.remitRequests.single() }
        assertEquals(listOf("friend-3" to 15_000L), sent.participants.map { it.friendId to it.amount })
    }
}
