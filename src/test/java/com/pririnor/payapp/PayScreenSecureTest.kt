/*
 * Reads FLAG_SECURE from the activity window while the code is drawn, then again after another tab
 * is tapped.
 */
package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.WindowManager
import android.widget.ImageView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * While the pay page shows a code the window refuses screenshots; another tab lifts that.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayScreenSecureTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun payCodePageBlocksScreenshotsUntilAnotherTabShows() {
        user.reachHome()
        val qrImage = user.home.requireView().findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        // The infix `and` binds tighter than `!=`, so this reads (flags and FLAG_SECURE) != 0.
        val secure = { user.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
        assertTrue(secure())

        user.tapTab(3)
        // The flag is expected to clear once the page behind the tapped tab takes over.
        user.idleUntil { !secure() }
        assertFalse(secure())
    }
}
