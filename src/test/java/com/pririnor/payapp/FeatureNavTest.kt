/*
 * Sends two feature-nav specs through the home's navigator, one for the stock tab and one for the
 * notification list, and checks the shown page or the present fragments after each.
 */
package com.pririnor.payapp

import app.nav.spec.AnyNavSpec
import app.nav.spec.FeatureNavSpecEntry
import com.pririnor.payapp.feature.stock.ui.StockFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A feature-nav request switches the home's tab or opens its sheet.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeatureNavTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun featureNavSwitchesTabAndOpensSheet() {
        user.reachHome()
        user.home.featureNavigator.navigate(FeatureNavSpecEntry(FeatureNavSpecEntry.tabStockValue))
        // Each request is followed by an idle so that the switch has run before the check.
        user.idle()
        assertTrue(user.page is StockFragment)

        user.home.featureNavigator.navigate(AnyNavSpec(AnyNavSpec.VALUE_NOTI_LIST))
        user.idle()
        // The sheet is found by its fragment's name rather than its class.
        assertTrue(user.fragments.contains("NotiListFragment"))
    }
}
