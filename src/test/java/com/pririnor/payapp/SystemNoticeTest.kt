/*
 * Publishes one blocking notice with a contents list while on the home. It then waits until the
 * notice screen's title view shows text, and checks the scene, the removed home fragment, the
 * notice texts and the contents area.
 */
package com.pririnor.payapp

import android.view.View
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pririnor.payapp.notice.SystemNoticeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A system notice published in the remote app config while the user is on the home
 * turns the scene to maintenance; the notice screen replaces the home and shows its texts.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SystemNoticeTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun publishedNoticeReplacesTheHome() {
        user.reachHome()
        val notice = """{"blockState":true,"title":"Maintenance tonight","message":"Payments pause from 2 to 4 a.m.",
            "contents":[{"text":"Card payments are not available"}]}"""
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("realSystemNotice" to notice))

        // Looks the fragment up again on each call, since it is null until the notice screen is
        // added.
        val screen = { user.activity.supportFragmentManager.findFragmentByTag(SystemNoticeFragment.TAG)?.view }
        // Waiting on a non-empty title, not just on the fragment, lets the text checks run only
        // once the view holds the notice's texts.
        user.idleUntil { screen()?.findViewById<TextView>(R.id.notice_title_view)?.text?.isNotEmpty() == true }
        assertEquals(SceneRouter.SceneState.Maintenance, user.activity.sceneRouter.state.value)
        assertEquals(null, user.activity.supportFragmentManager.findFragmentByTag("MainFragment"))
        val view = screen()!!
        assertEquals("Maintenance tonight", view.findViewById<TextView>(R.id.notice_title_view).text.toString())
        assertEquals("Payments pause from 2 to 4 a.m.", view.findViewById<TextView>(R.id.notice_message_view).text.toString())
        // The notice's contents array has one entry, so its container is shown.
        assertTrue(view.findViewById<View>(R.id.notice_content_container_view).isShown)
    }
}
