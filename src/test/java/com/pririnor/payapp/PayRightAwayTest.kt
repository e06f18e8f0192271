/*
 * Sets up a member whose codes are locked and who has never chosen to pay right away. It checks
 * the box, enters the pay password, and waits until a code exists on the server and is drawn.
 */
package com.pririnor.payapp

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import com.pririnor.payapp.feature.pay.ui.customview.PayRightAwayInfoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Held-back codes first ask a member who never chose whether to pay right away; turning it
 * on there takes the pay password, and the code shows without unlocking from then on.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayRightAwayTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun turningRightAwayPayOnShowsTheCodeWithoutUnlocking() {
        val state = user.pay.state
        // Both values are set before reachHome, so the page's first load already sees a member who
        // hasn't chosen.
        synchronized(state) {
            state.payCodesLocked = true
            state.rightAwayPay = null
        }
        user.reachHome()
        val page = user.home.requireView()
        val info = page.findViewById<PayRightAwayInfoView>(R.id.right_away_info_view)
        user.idleUntil { info.isShown }
        assertTrue(info.isShown)

        // The tap is made only while the box is unchecked, so a box that opens checked is left as
        // it is.
        if (!info.isChecked) info.findViewById<View>(R.id.checked_text).performClick()
        info.findViewById<View>(R.id.box_button).performClick()
        user.enterPayPassword(user.activity)

        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { synchronized(state) { state.payCodes.isNotEmpty() } && qrImage.isShown && qrImage.drawable is BitmapDrawable }
        // A null rightAwayPay must have become true, not merely left unset.
        assertEquals(true, synchronized(state) { state.rightAwayPay })
        assertTrue(qrImage.isShown && !info.isShown)
    }
}
