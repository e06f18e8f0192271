package com.pririnor.payapp

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the transit card's home the user opens the card's management and taps its income-tax deduction
 * button: the in-app browser opens the card company's deduction page for the card, at the address its card server
 * gave for the card's number.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TransitDeductionPageTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theDeductionButtonOpensTheCardsDeductionPage() {
        val card = user.transitCardIssued()
        user.reachHome()
        val transport = user.openTransitCard()

        user.tapTransitManageButton(transport, RuntimeEnvironment.getApplication().getString(R.string.deduction_alert_title))
        val (_, web) = user.openBrowser()
        assertEquals("${user.pay.url}/ezl/deduction?cardNo=${card.number}", shadowOf(web).lastLoadedUrl)
    }
}
