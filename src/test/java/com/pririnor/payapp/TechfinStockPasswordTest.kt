package com.pririnor.payapp

import bankstandin.BankStandIn
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.db.exception.StockPwEmptyException
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.StockPwRepository
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kr.co.solledor.sasapi.SASManager
import payserver.FinanceDataStandIn

/**
 * The user's securities firm (a site of the bank stand-in, the account and its password made by
 * the run) is in the finance-data library's corp list. An asset page's script asks for the account's password
 * (showStockAccountPassword): the library starts its main screen with the password screen. That screen needs the
 * certificate manager, which the certificate licence check refuses, so what its keypad's done runs is made from just
 * behind it: the scraping engine checks the password on the firm's site (a wrong one is refused, the right one
 * passes), and the password is kept (encrypted for the user and put in the library's Realm store). Once the page
 * confirms the firm's link (addComplete), its balance request (retrieveAccBalance) sends the kept password to the site
 * and hears the account's amount, and the page deletes the password through the library's bridge
 * (deleteStockAccountPassword): the page hears true and the store no longer has it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinStockPasswordTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        BankStandIn.banks.clear()
    }

    @Test
    fun aCheckedStockPasswordIsKeptUsedAndDeletedByThePage() {
        BankStandIn.open("STOCK01", "Stand-in Securities", "standinstock", "stock")
            .openAccount("lee01", "pw9876", "110-22-333", "Stocks", 2_500_000, accountPassword = "4321")
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl
        bridge.checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }
        assertEquals("window.nappTechfinInapp.onRequestAvailability('true')", page.lastEvaluatedJavascript)
        user.idleUntil { runCatching { CorpInfoRepository().getCorpInfo("STOCK01").blockingGet() }.isSuccess }

        bridge.showStockAccountPassword("[{\"accId\":\"acc-1\",\"corpId\":\"STOCK01\",\"accName\":\"Stocks\",\"accNum\":\"110-22-333\"}]")
        user.idleUntil { shadowOf(browser).peekNextStartedActivity() != null }
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(TechFinMainActivity::class.java.name, started.component!!.className)
        assertEquals(4, started.getIntExtra("extra_param_show_fragment", 0))

        // The password screen is built with the certificate manager, which the certificate licence check refuses
        // here: the check its keypad's done runs (after the firm's login is kept) is made from just behind it.
        val corp = CorpInfoRepository().getCorpInfo("STOCK01").blockingGet()
        LoginRepository().saveIdLogin("newuser", "STOCK01", "lee01", "pw9876".toByteArray()).blockingAwait()
        fun check(password: String): Result<Unit> {
            var checked: Result<Unit>? = null
            thread { checked = runCatching { runBlocking { FinScrapContext.finGraph.finScrapRepository().verifyStockAccountPassword(corp, "110-22-333", password, true) } } }
            user.idleUntil { checked != null }
            return checked!!
        }
        assertEquals(SASManager.ERROR_ACCOUNT_PASSWORD, (check("0000").exceptionOrNull() as ScrapResultException).errorCode)
        assertTrue(check("4321").isSuccess)

        val store = StockPwRepository()
        // A password kept again for the same account replaces the earlier one.
        store.saveStockPw("newuser", "110-22-333", "STOCK01", "1111".toByteArray()).blockingAwait()
        val earlier = store.getStockPw("newuser", "110-22-333").blockingGet()
        store.saveStockPw("newuser", "110-22-333", "STOCK01", "4321".toByteArray()).blockingAwait()
        val kept = store.getStockPw("newuser", "110-22-333").blockingGet()
        assertTrue(kept.isNotEmpty())
        assertNotEquals(earlier, kept)
        assertNotEquals("4321", kept)

        bridge.addComplete(arrayOf("STOCK01"))
        user.idleUntil { runCatching { LoginRepository().getLoginByCorpId("STOCK01").blockingGet() }.getOrNull()?.id == "lee01" }
        user.pay.financeData.accounts += FinanceDataStandIn.FamsAccount("acc-1", "STOCK01", "110-22-333", "Stocks", 78)
        bridge.retrieveAccBalance("{\"accList\":[{\"accId\":78,\"type\":\"pay\",\"corpType\":\"stock\"}]}")
        user.idleUntil { "responseAccBalance" in page.lastEvaluatedJavascript.orEmpty() }
        assertTrue(page.lastEvaluatedJavascript, "2500000" in page.lastEvaluatedJavascript)

        bridge.deleteStockAccountPassword("STOCK01", "acc-1", "110-22-333")
        user.idleUntil { "onDeleteStockAccountPassword" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.nappTechfinInapp.onDeleteStockAccountPassword('STOCK01', 'acc-1', '110-22-333', 'true')", page.lastEvaluatedJavascript)
        assertTrue(runCatching { store.getStockPw("newuser", "110-22-333").blockingGet() }.exceptionOrNull() is StockPwEmptyException)
    }
}
