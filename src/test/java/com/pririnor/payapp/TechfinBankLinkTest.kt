package com.pririnor.payapp

import bankstandin.BankStandIn
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.web.FinInAppInterfaceImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import payserver.FinanceDataStandIn

/**
 * The user's bank (a site of the bank stand-in, the account made by the run)
 * is in the finance-data library's corp list, synced from the app API at start. An asset page's script asks the
 * library to link it by ID and password (registerCorpWithSign): the library starts its main screen with the ID and
 * password login for that bank. That screen's view model needs the certificate manager, which the certificate
 * licence check refuses, so what its keypad's done runs is made from just behind it: the login kept, and the
 * scraping engine logging in to the bank with it; the page then confirms the link (addComplete). Once the asset server lists the account bound to the pay account, the
 * page's balance request (retrieveAccBalance) logs in again with the kept login and hears the bank's balance.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinBankLinkTest {

    private val user = AppUser()

    @After
    fun tearDown() {
        user.stop()
        BankStandIn.banks.clear()
    }

    @Test
    fun aBankLinkedByIdAndPasswordGivesItsBalance() {
        BankStandIn.open("BK01", "Stand-in Bank", "standinbank")
            .openAccount("kim01", "pw4321", "110-222-333333", "Savings", 1_234_500)
        user.reachHome()
        val (browser, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl
        bridge.checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }
        assertEquals("window.nappTechfinInapp.onRequestAvailability('true')", page.lastEvaluatedJavascript)
        user.idleUntil { runCatching { CorpInfoRepository().getCorpInfo("BK01").blockingGet() }.isSuccess }

        bridge.registerCorpWithSign("tid-3", "BK01", "idpw", null)
        user.idleUntil { shadowOf(browser).peekNextStartedActivity() != null }
        val started = shadowOf(browser).nextStartedActivity
        assertEquals(TechFinMainActivity::class.java.name, started.component!!.className)
        assertEquals(FinCorpRegType.IDPW, started.getSerializableExtra("extra_fin_reg_type"))
        assertEquals("BK01", started.getStringExtra("extra_corp_code"))

        // The login screen's view model is built with the certificate manager, which the certificate licence check
        // refuses here: what its keypad's done runs for an ID and password is made from just behind it.
        val corp = CorpInfoRepository().getCorpInfo("BK01").blockingGet()
        LoginRepository().saveIdLogin("newuser", "BK01", "kim01", "pw4321".toByteArray()).blockingAwait()
        var login: Result<Any>? = null
        thread { login = runCatching { runBlocking { FinScrapContext.finGraph.finScrapRepository().login(corp, "개인뱅킹", isAddMode = true) } } }
        user.idleUntil { login != null }
        assertTrue(login.toString(), login!!.isSuccess)
        bridge.addComplete(arrayOf("BK01"))
        user.idleUntil { runCatching { LoginRepository().getLoginByCorpId("BK01").blockingGet() }.getOrNull()?.id == "kim01" }

        user.pay.financeData.accounts += FinanceDataStandIn.FamsAccount("acc-1", "BK01", "110-222-333333", "Savings", 77)
        bridge.retrieveAccBalance("{\"accList\":[{\"accId\":77,\"type\":\"pay\",\"corpType\":\"bank\"}]}")
        user.idleUntil { "responseAccBalance" in page.lastEvaluatedJavascript.orEmpty() }
        assertTrue(page.lastEvaluatedJavascript, "1234500" in page.lastEvaluatedJavascript)
    }
}
