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
 * The pay server's overseas configuration can't be had, so the app keeps the list it
 * carries (res/raw/mock_npay_overseas_configurations.json): in Japan the pay tab still names the
 * country and issues the partner's code for JP.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OverseasConfigFallbackTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun withoutTheServersConfigurationTheBundledListServesAbroad() {
        synchronized(user.pay.state) {
            user.pay.state.overseasConfigDown = true
            user.pay.state.overseasAgreements += "ALIPAYPLUS"
        }
        user.reachHome()
        RuntimeEnvironment.setQualifiers("+ko-rJP")
        user.tapTab(1)
        user.tapTab(2)
        val issued = { synchronized(user.pay.state) { user.pay.state.payCodes.values.lastOrNull { it.partner == "ALIPAYPLUS" } } }
        user.idleUntil { issued()?.let { it.barcode in texts(user.page!!.requireView()) } == true && "일본" in texts(user.page!!.requireView()) }
        assertEquals("JP", issued()?.country)
        val shown = texts(user.page!!.requireView())
        assertTrue(shown.toString(), "일본" in shown)
        assertTrue(shown.toString(), issued()!!.barcode in shown)
    }
}
