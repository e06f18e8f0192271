/*
 * Reads the dynamic shortcuts the home registered, moves off the pay tab, then sends the pay
 * shortcut's intent to SchemeActivity and waits for the home to switch back to the wallet page.
 */
package com.pririnor.payapp

import androidx.core.content.pm.ShortcutManagerCompat
import com.pririnor.payapp.feature.asset.ui.MyAssetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The home installs the launcher's quick menus; the pay shortcut's link, opened from
 * another tab, goes through SchemeActivity back to the pay tab.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShortcutTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payShortcutOpensThePayTab() {
        user.reachHome()
        // Keyed by id, so the assertion checks that exactly these four ids exist.
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(user.activity).associateBy { it.id }
        assertEquals(setOf("payment", "membership", "order", "remit"), shortcuts.keys)

        user.tapTab(0)
        assertTrue(user.page is MyAssetFragment)
        // setClass changes the shortcut's own intent so that it targets SchemeActivity directly.
        val link = shortcuts.getValue("payment").intent.setClass(user.activity, SchemeActivity::class.java)
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()
        // The tab switch happens after SchemeActivity hands the link over, so it is waited for.
        user.idleUntil { user.page is WalletFragment }
        assertTrue(user.page is WalletFragment)
    }
}
