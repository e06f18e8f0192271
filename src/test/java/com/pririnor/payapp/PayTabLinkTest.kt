/*
 * Moves home to another tab through the feature navigator, then asks for the card-management spec.
 * It drains Robolectric's started activities until a WebViewActivity with the card info path
 * appears, then checks the current page and the sheet fragment.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import app.nav.spec.FeatureNavSpecEntry
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetFragment
import com.pririnor.payapp.feature.webview.WebViewActivity
import navspec.ManagingCardNavSpec
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The pay tab's card-management link, asked for from another tab, brings the pay tab
 * back; its scheme processor shows the card-list sheet and opens the card management page.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayTabLinkTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun cardManagementLinkOpensThePayTabsCardListAndItsPage() {
        user.reachHome()
        // Navigates away first, so the card-management request comes while the pay tab isn't
        // showing.
        user.home.featureNavigator.navigate(FeatureNavSpecEntry(FeatureNavSpecEntry.tabStockValue))
        // Idling lets the tab switch finish before the second navigation.
        user.idle()
        user.home.featureNavigator.navigate(ManagingCardNavSpec())
        val started = mutableListOf<Intent>()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val managementPage = {
            started.any { it.component?.className == WebViewActivity::class.java.name && "mobile/setting/card/info" in Uri.decode(it.toUri(0)) }
        }
        user.idleUntil {
            // nextStartedActivity removes what it returns, so every start is kept in started for
            // the checks and the failure message.
            generateSequence { app.nextStartedActivity }.forEach { started += it }
            managementPage()
        }
        // On failure, the message shows every started URI and the class name of every fragment
        // under home.
        assertTrue("${started.map { it.toUri(0) }} ${user.fragmentsOf(user.home).map { it.javaClass.simpleName }}", managementPage())
        // WalletFragment being the current page shows the pay tab came back.
        assertTrue(user.page is WalletFragment)
        assertTrue(user.fragmentsOf(user.home).any { it is CardListBottomSheetFragment })
    }
}
