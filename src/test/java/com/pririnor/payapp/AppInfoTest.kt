/*
 * Sets the remote latest version to 3.8.0, above the installed 3.7.1 that the version row shows.
 * It opens the app-info dialog by deep link and checks that the update row offers an update.
 * Clicking the row must start an activity whose data is the market details URI for the app's
 * package.
 */
package com.pririnor.payapp

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app-info link shows the app's version; with a newer latest version in the remote
 * app config the update row offers the update, which opens the app's store page.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppInfoTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun appInfoOffersTheNewerVersion() {
        user.reachHome()
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("appInfo" to """{"latestVersion":"3.8.0"}"""))
        user.idleUntil { user.activity.appConfigProvider.appConfig.latestVersion == "3.8.0" }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("naverpayapp://showservicemenu?menuName=appInfo"))
        Robolectric.buildActivity(SchemeActivity::class.java, link).setup()

        // Searches with the local recursive fragments helper, because the dialog can sit under
        // nested child fragment managers.
        val dialog = { fragments(user.home).filterIsInstance<AppInfoFragment>().firstOrNull()?.dialog?.window?.decorView }
        val update = { dialog()?.findViewById<AppInfoItemView>(R.id.update_item_view) }
        user.idleUntil { update()?.text?.isNotEmpty() == true }
        assertEquals("Version 3.7.1", dialog()!!.findViewById<TextView>(R.id.version_view).text.toString())
        assertEquals("Info update available", update()!!.text)

        update()!!.performClick()
        user.idle()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // generateSequence stops at the first null from nextStartedActivity, so this drains every
        // recorded start. The check then accepts a match anywhere in that list.
        val started = generateSequence { app.nextStartedActivity }.toList()
        assertTrue(started.any { it.data == Uri.parse("market://details?id=${user.activity.packageName}") })
    }

    /**
     * Lists each child and then that child's descendants, depth first. The given fragment itself
     * is left out, and a fragment with no children yields an empty list.
     */
    private fun fragments(fragment: Fragment): List<Fragment> =
        fragment.childFragmentManager.fragments.flatMap { listOf(it) + fragments(it) }
}
