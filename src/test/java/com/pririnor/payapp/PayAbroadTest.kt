package com.pririnor.payapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The phone lands in Japan (region JP) and the user comes back to the pay tab. The pay tab
 * turns to the overseas tabs, whose first partner (Alipay+, the one the stand-in's overseas
 * configuration names for Japan) issues its pay code at the stand-in for country JP; the page shows
 * the country and the partner code's number. The member agreed to the partner's terms before.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayAbroadTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun thePartnerCodeFromTheServerShowsAbroad() {
        synchronized(user.pay.state) { user.pay.state.overseasAgreements += "ALIPAYPLUS" }
        user.reachHome()
        RuntimeEnvironment.setQualifiers("+ko-rJP")
        user.tapTab(1)
        user.tapTab(2)
        val issued = { synchronized(user.pay.state) { user.pay.state.payCodes.values.lastOrNull { it.partner == "ALIPAYPLUS" } } }
        user.idleUntil { issued()?.let { it.barcode in texts(user.page!!.requireView()) } == true }
        val code = issued()!!
        assertEquals("JP", code.country)
        val shown = texts(user.page!!.requireView())
        assertTrue(shown.toString(), code.barcode in shown)
        assertTrue(shown.toString(), "일본" in shown)
    }
}
