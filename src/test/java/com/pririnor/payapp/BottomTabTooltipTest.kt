package com.pririnor.payapp

import java.time.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState.Tooltip

/**
 * The bottom-tab tooltips: a teen member's home fetches the engage server's tooltip
 * policies (engage/tooltips) and shows the bubble of the first one whose tab is not the tab open
 * (the pay-pet tab's); the one for the tab the home opens on (the wallet) is not shown and is
 * remembered as seen, so it won't show again.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BottomTabTooltipTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun anotherTabsTooltipShowsAndTheOpenTabsIsMarkedSeen() {
        val now = LocalDateTime.now()
        synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.tooltips += Tooltip("wallet-tip", "mywallet-youth", "Your wallet has a new look",
                exposureStart = now.minusDays(1).toString(), exposureEnd = now.plusDays(1).toString())
            user.pay.state.tooltips += Tooltip("pet-tip", "paypet-youth", "Your pay pet is waiting",
                exposureStart = now.minusDays(1).toString(), exposureEnd = now.plusDays(1).toString())
        }
        user.reachHome()
        user.idleUntil { "Your pay pet is waiting" in texts(user.home.requireView()) }

        assertTrue("Your pay pet is waiting" in texts(user.home.requireView()))
        assertFalse("Your wallet has a new look" in texts(user.home.requireView()))
        assertEquals(setOf("wallet-tip"), user.home.commonPreferencesRepository.getUsedTooltipIds())
    }

    /** A later policy for the shown tooltip's tab that has ended leaves the shown tooltip up. */
    @Test
    fun anEndedPolicyForTheSameTabKeepsTheShownTooltip() {
        val now = LocalDateTime.now()
        synchronized(user.pay.state) {
            user.pay.state.memberAgeCategory = "TEEN"
            user.pay.state.tooltips += Tooltip("pet-tip", "paypet-youth", "Your pay pet is waiting",
                exposureStart = now.minusDays(1).toString(), exposureEnd = now.plusDays(1).toString())
            user.pay.state.tooltips += Tooltip("old-pet-tip", "paypet-youth", "Last week's pet news",
                exposureStart = now.minusDays(9).toString(), exposureEnd = now.minusDays(2).toString())
        }
        user.reachHome()
        user.idleUntil { "Your pay pet is waiting" in texts(user.home.requireView()) }
        user.idle()

        assertTrue("Your pay pet is waiting" in texts(user.home.requireView()))
    }
}
