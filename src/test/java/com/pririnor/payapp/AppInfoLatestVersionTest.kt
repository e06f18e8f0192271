/*
 * Reaches the home screen and sets the remote appInfo JSON to a latest version of 3.7.1. It waits
 * until the config provider shows that value, then opens the app-info menu through a deep link to
 * SchemeActivity. It then finds the AppInfoFragment dialog among the home fragment's descendants
 * and checks that the update row names the latest version and is neither enabled nor clickable.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The version rule: with the remote app config's latest version equal to the installed
 * one, the app-info update row offers no update; it names the latest version and is disabled.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppInfoLatestVersionTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun theInstalledVersionIsTheLatest() {
        user.reachHome()
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("appInfo" to """{"latestVersion":"3.7.1"}"""))
        // Waiting on the provider keeps the deep link from opening early, when the row could be
        // built from the old config.
        user.idleUntil { user.activity.appConfigProvider.appConfig.latestVersion == "3.7.1" }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=appInfo"))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        val dialog = { user.fragmentsOf(user.home).filterIsInstance<AppInfoFragment>().firstOrNull()?.dialog?.window?.decorView }
        val update = { dialog()?.findViewById<AppInfoItemView>(R.id.update_item_view) }
        // The row's text stays empty until the dialog binds it, so waiting for text avoids reading
        // an unfilled view.
        user.idleUntil { update()?.text?.isNotEmpty() == true }
        assertEquals("Info latest version 3.7.1", update()!!.text)
        assertFalse(update()!!.isEnabled)
        assertFalse(update()!!.isClickable)
    }
}
