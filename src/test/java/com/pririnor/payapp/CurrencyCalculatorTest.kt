package com.pririnor.payapp

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragment
import com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import payserver.PayServerState

/**
 * The phone lands in Japan (region JP) and the user comes back to the pay tab, whose
 * country now follows the phone's region; the pay tab's currency-calculator link opens the calculator
 * sheet with the yen's rate from the stand-in's stock API (100 yen for 960 won), and 10,000 yen typed on
 * its keypad reads 96,000 won. The yen's country arrow opens the country list on its
 * continent, which lists the countries whose rates the stand-in has; picking Taiwan there turns the calculator
 * to the Taiwan dollar.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CurrencyCalculatorTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun calculatorConvertsTypedYenWithTheStandInsRate() {
        synchronized(user.pay.state) {
            user.pay.state.fxRates += PayServerState.FxRate("JPY", "Japan", "2026-12-16", 950.0, currencyBasis = 100, ttSellingRate = 960.0)
            user.pay.state.fxRates += PayServerState.FxRate("TWD", "Taiwan", "2026-12-16", 43.0)
            user.pay.state.countries += PayServerState.Country("TW", "대만", "TWD", "AS", "아시아", 1, "아시아")
        }
        user.reachHome()
        RuntimeEnvironment.setQualifiers("ko-rJP")
        user.tapTab(1)
        user.tapTab(2)
        user.followLink("naverpayapp://showservicemenu?menuName=payment&subMenuName=currencyCalculator")
        val calculator = { user.activity.supportFragmentManager.findFragmentByTag(CurrencyCalculatorBottomSheetDialogFragment.TAG)?.view }
        user.idleUntil { amounts(calculator()) == listOf("100", "960") }
        assertEquals(listOf("100", "960"), amounts(calculator()))
        "10000".forEach { key(calculator(), it.toString()) }
        assertEquals(listOf("10,000", "96,000"), amounts(calculator()))

        user.tap(user.clickable(calculator(), "JPY"))
        val sheet = user.activity.supportFragmentManager.findFragmentByTag(CurrencyCalculatorBottomSheetDialogFragment.TAG)!!
        val countries = { sheet.childFragmentManager.findFragmentByTag(CountrySelectionBottomSheetFragment.TAG)?.view }
        user.idleUntil { user.shown(countries(), "대만") != null }
        assertNotNull(user.shown(countries(), "일본"))
        user.tap(user.clickable(countries(), "대만"))
        user.idleUntil { user.shown(calculator(), "TWD") != null }
        assertNotNull(user.shown(calculator(), "TWD"))
    }

    /** The two amounts the calculator's fields show: the foreign one, then the won. */
    private fun amounts(view: View?): List<String> =
        user.composeNodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** The user taps the calculator keypad's key [label]. */
    private fun key(view: View?, label: String) =
        user.tap(user.composeNodes(view).last { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts == listOf(label) })
}
