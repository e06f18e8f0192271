package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * While the pay server holds the codes back for the pay password
 * (as after a fraud check), the pay page shows its locked view; the user taps it, enters the
 * password on the keypad, and the page shows the code issued after the unlock.
 * The pay password is entered on the secure keypad (PayJalsaNoFragment).
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayUnlockTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun lockedPayCodeShowsAfterThePayPassword() {
        val state = user.pay.state
        synchronized(state) { state.payCodesLocked = true }
        user.reachHome()
        val page = user.home.requireView()
        val locked = page.findViewById<CommonPayLockedView>(R.id.locked_view)
        user.idleUntil { locked.isShown }
        assertTrue(synchronized(state) { state.payCodes.isEmpty() })

        locked.binding.root.performClick()
        user.enterPayPassword(user.activity)
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { synchronized(state) { state.payCodes.isNotEmpty() } && qrImage.isShown && qrImage.drawable is BitmapDrawable }
        assertEquals(false, synchronized(state) { state.payCodesLocked })
        assertTrue(qrImage.isShown && !locked.isShown)
    }
}
