/*
 * Drives the app to its home, then publishes three notices in turn under the same remote config
 * key, so each replaces the one before and only the latest decides the scene. publish builds the
 * notice JSON, hands it to the remote config as fetched values and waits until the app's config
 * provider holds the new title. After each notice the test reads the scene router's state and
 * which fragments the activity holds.
 */
package com.pririnor.payapp

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pririnor.payapp.notice.SystemNoticeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The notice's rules: a published system notice that does not block, or whose exposure
 * period has ended, leaves the user on the home; a blocking one whose period spans now turns the
 * scene to maintenance.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SystemNoticeRulesTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun onlyABlockingNoticeInItsPeriodReplacesTheHome() {
        user.reachHome()

        // With no period the notice carries no exposure fields at all, and blockState false keeps
        // the Content scene.
        publish("Not blocking", blocking = false, period = null)
        assertTrue(user.activity.sceneRouter.state.value is SceneRouter.SceneState.Content)
        assertNotNull(user.activity.supportFragmentManager.findFragmentByTag("MainFragment"))
        assertNull(user.activity.supportFragmentManager.findFragmentByTag(SystemNoticeFragment.TAG))

        // This one blocks, but its period ended long before now, so the home stays.
        publish("Period ended", blocking = true, period = "1960-01-01 00:00:00" to "1965-01-01 00:00:00")
        assertTrue(user.activity.sceneRouter.state.value is SceneRouter.SceneState.Content)
        assertNotNull(user.activity.supportFragmentManager.findFragmentByTag("MainFragment"))
        assertNull(user.activity.supportFragmentManager.findFragmentByTag(SystemNoticeFragment.TAG))

        publish("In its period", blocking = true, period = "1960-01-01 00:00:00" to "2999-12-31 23:59:59")
        // publish waits only for the config to be read; the switch to the notice screen comes
        // later, so this waits for its fragment.
        user.idleUntil { user.activity.supportFragmentManager.findFragmentByTag(SystemNoticeFragment.TAG) != null }
        assertEquals(SceneRouter.SceneState.Maintenance, user.activity.sceneRouter.state.value)
        assertNull(user.activity.supportFragmentManager.findFragmentByTag("MainFragment"))
    }

    /** Publishes a notice in the remote app config and waits until the app has read it. */
    private fun publish(title: String, blocking: Boolean, period: Pair<String, String>?) {
        // A period becomes a fragment that starts with a comma and is appended after the message
        // field; a null period gives an empty string, which leaves the fields out.
        val dates = period?.let { (start, end) ->
            ""","gmt9ExposureStartDateTime":"$start","gmt9ExposureEndDateTime":"$end""""
        } ?: ""
        val notice = """{"blockState":$blocking,"title":"$title","message":"Payments pause"$dates}"""
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("realSystemNotice" to notice))
        // Because this waits on the title, each published notice needs a title unlike the one
        // before, or it returns at once on the old config.
        user.idleUntil { user.activity.appConfigProvider.appConfig.systemNotice.title == title }
        assertEquals(title, user.activity.appConfigProvider.appConfig.systemNotice.title)
        user.idle()
    }
}
