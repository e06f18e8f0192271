/*
 * Drives the app only through synthetic finger touches sent to root views, using the shared
 * AppUser to launch, idle and stop. The run goes in order: the rationale's bottom button, the
 * permission result handed back by hand, the dialog's positive button, the login activity the home
 * started, the login form, then each visible bottom tab. Every tap first passes assertOnScreen, so
 * a control that has no size or lies outside its window fails before it is touched.
 */
package com.pririnor.payapp

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.pririnor.payapp.ui.navigation.BottomTabItemView
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A phone of 360 x 740 dp: from the launcher icon the user goes on by touch alone, through the
 * rationale, its dialog, the login screen and every tab of the home. Each control touched, and
 * each control of the login screen, has a size and lies in its window.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {
    private val user = AppUser()

    @Test
    fun everyStepFromTheStartIsReachedByTouch() {
        try {
            user.launch()
            tap(user.activity.findViewById(R.id.bottom_button))
            // Tapping the bottom button must have asked for permissions; the shadow records that
            // request, and a null here means the tap reached nothing.
            val request = shadowOf(user.activity).lastRequestedPermission
            assertNotNull(request)
            shadowOf(user.activity.application).grantPermissions(*request.requestedPermissions)
            // Robolectric does not answer the request itself, so the result is delivered directly;
            // the all-zero IntArray marks every permission as granted, since PERMISSION_GRANTED is
            // 0.
            user.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            user.idle()
            tap(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1))
            // The login screen is the activity the home asked to start, so it is built from that
            // intent.
            val login = user.start(shadowOf(user.activity).nextStartedActivity).get()
            // Every shown clickable control of the login screen is checked, not only the ones
            // tapped later.
            user.allViews(login.window.decorView).filter { it.isShown && it.hasOnClickListeners() }.forEach { assertOnScreen(it) }
            // Up to three tries: each refills both fields, taps login, confirms any showing dialog
            // with its positive button, then waits until the screen finishes or shows its error
            // text.
            for (attempt in 1..3) {
                if (login.isFinishing) break
                login.findViewById<TextView>(R.id.id_text).text = "newuser"
                login.findViewById<TextView>(R.id.password_text).text = "pass-word-1"
                tap(login.findViewById(R.id.login_button))
                ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { tap(it.findViewById(android.R.id.button1)) }
                user.idleUntil { login.isFinishing || login.findViewById<View>(R.id.error_text).isShown }
            }
            assertTrue(login.isFinishing)
            user.returnHome()
            // Each visible tab is found by type in the home's views, tapped, and must end up
            // selected once a page has loaded.
            user.allViews(user.home.requireView()).filterIsInstance<BottomTabItemView>().filter { it.isShown }.forEach { tab ->
                tap(tab)
                user.idleUntil { user.page != null }
                assertTrue(tab.isSelected)
            }
        } finally {
            // Runs even when an assertion fails, so the app is always stopped.
            user.stop()
        }
    }

    private fun assertOnScreen(view: View) {
        val root = view.rootView
        val visible = Rect()
        // A view without a resource entry (for example NO_ID) makes getResourceEntryName throw, so
        // the class name is used in the message instead.
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        // getGlobalVisibleRect returns false when the view is fully clipped, and the visible part
        // must also fit within the root's bounds.
        assertTrue("$name lies outside its window", view.getGlobalVisibleRect(visible) && Rect(0, 0, root.width, root.height).contains(visible))
    }

    /** A finger's touch on the middle of [view], which has to be on the screen to be touched. */
    private fun tap(view: View) {
        assertOnScreen(view)
        // The coordinates are relative to the window, which fits the root view that receives the
        // events.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and the view's centre, so the gesture is a
            // zero-length tap with no meta keys.
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Lets the work posted by the click run before the next step.
        user.idle()
    }
}
