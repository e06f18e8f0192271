package com.pririnor.payapp

import com.naver.android.techfinlib.db.exception.StockPwEmptyException
import com.naver.android.techfinlib.repository.StockPwRepository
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

/**
 * SDK-TF-8 / REST-38: a stock account's password kept by the finance-data library (the save its password screen
 * makes once the account is verified: encrypted for the user and put in the library's Realm store) is read back
 * encrypted, and an asset page's script deletes it through the library's bridge (deleteStockAccountPassword): the
 * page hears true and the store no longer has it.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TransitCardChargeTest.UnrootedPhone::class, TransitCardChargeTest.PhoneWithTee::class])
class TechfinStockPasswordTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun aKeptStockPasswordIsDeletedByThePage() {
        user.reachHome()
        val (_, web) = user.openInBrowser("https://new-m.pay.portal.example/mymoney/asset")
        val page = shadowOf(web)
        val bridge = page.getJavascriptInterface("nappTechfin") as FinInAppInterfaceImpl
        bridge.checkAvailability()
        user.idleUntil { page.lastEvaluatedJavascript != null }
        assertEquals("window.nappTechfinInapp.onRequestAvailability('true')", page.lastEvaluatedJavascript)

        val store = StockPwRepository()
        store.saveStockPw("newuser", "110-22-333", "STOCK01", "4321".toByteArray()).blockingAwait()
        val kept = store.getStockPw("newuser", "110-22-333").blockingGet()
        assertTrue(kept.isNotEmpty())
        assertNotEquals("4321", kept)

        bridge.deleteStockAccountPassword("STOCK01", "acc-1", "110-22-333")
        user.idleUntil { "onDeleteStockAccountPassword" in page.lastEvaluatedJavascript.orEmpty() }
        assertEquals("window.nappTechfinInapp.onDeleteStockAccountPassword('STOCK01', 'acc-1', '110-22-333', 'true')", page.lastEvaluatedJavascript)
        assertTrue(runCatching { store.getStockPw("newuser", "110-22-333").blockingGet() }.exceptionOrNull() is StockPwEmptyException)
    }
}
