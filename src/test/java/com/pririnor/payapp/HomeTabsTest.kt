package com.pririnor.payapp

import android.Manifest
import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import com.pririnor.payapp.feature.benefit.ui.BenefitFragment
import com.pririnor.payapp.feature.realestate.ui.RealEstateFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The signed-in home shows the bottom tabs, and each tab opens its page. The home also asks the user
 * for the notification permission (PermissionGranter through the fragment's permission host).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun eachBottomTabOpensItsPage() {
        user.reachHome()
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(user.activity).lastRequestedPermission!!.requestedPermissions)
        // An adult's home starts on the payment tab.
        assertTrue(user.page is WalletFragment)
        val pages = listOf(MyAssetFragment::class, BenefitFragment::class, WalletFragment::class, StockFragment::class, RealEstateFragment::class)
        pages.forEachIndexed { index, page ->
            user.tapTab(index)
            assertEquals(page, user.page!!::class)
        }
    }
}
