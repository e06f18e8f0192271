/*
 * Saves the stock tab as the start tab and checks that a fresh launch honours it. A
 * showservicemenu link started through SchemeActivity opens the setting dialog inside the home;
 * its rows are found by walking the dialog's views, and after saving, the activity is destroyed
 * and launched again. fragments and views are plain recursive walks over the fragment tree and the
 * view tree.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment
import com.pririnor.payapp.feature.stock.ui.StockFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start-tab setting, opened by its link, saves the stock tab; the next time the
 * user opens the app, the home starts on the stock tab.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTabSettingTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun savedStartTabOpensFirstNextTime() {
        user.reachHome()
        // The wallet tab is the start before anything is saved, so landing on the stock tab later
        // shows the setting took effect.
        assertTrue(user.page is WalletFragment)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=defaultMenuSetting"))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        // The setting fragment may be nested at any depth under the home, so every child fragment
        // is searched; the value is null until its dialog window exists.
        val dialog = { fragments(user.home).filterIsInstance<DefaultMenuSettingFragment>().firstOrNull()?.dialog?.window?.decorView }
        // A row is a direct child of a RecyclerView with a text of "Default menu stock" somewhere
        // beneath it.
        val stockRow = { dialog()?.let { views(it) }?.firstOrNull { row -> row.parent is RecyclerView && views(row).any { (it as? TextView)?.text?.toString() == "Default menu stock" } } }
        user.idleUntil { stockRow() != null }
        stockRow()!!.performClick()
        user.idle()
        val save = dialog()!!.findViewById<View>(R.id.saveDefaultMenuButton)
        // Save is enabled only once a choice differs from what is stored; after saving it is
        // disabled again.
        assertTrue(save.isEnabled)
        save.performClick()
        user.idle()
        assertFalse(save.isEnabled)

        // The user leaves the app and opens it again from the launcher.
        user.controller.pause().stop().destroy()
        user.launch()
        // The new activity rebuilds MainFragment and then loads its first page, so both are waited
        // for.
        user.idleUntil { user.activity.supportFragmentManager.findFragmentByTag("MainFragment") != null && user.page != null }
        assertTrue(user.page is StockFragment)
    }

    /**
     * Depth-first: each child comes before its own children.
     */
    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }

    /**
     * Includes the root itself, so a root that is not a ViewGroup gives a list of one.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()
}
