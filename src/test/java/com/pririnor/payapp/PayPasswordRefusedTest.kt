package com.pririnor.payapp

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * CORE-33: a wrong pay password is refused and counted. The pay page's locked view asks
 * for the pay password; the pay server refuses the entry with its count of wrong tries, and the
 * keypad (JalsaNoMediator) shows the count it answered, clears the keys and stays; the pay codes
 * stay locked. The right password entered next on the same keypad unlocks them. At the server's
 * limit of wrong tries the keypad offers only to cancel, and the pay codes stay locked.
 */
@RunWith(AppProcessTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayPasswordRefusedTest {

    private val user = AppUser()

    @After
    fun tearDown() = user.stop()

    @Test
    fun wrongPasswordShowsTheServersCountAndTheRightOneUnlocks() {
        val state = user.pay.state
        val keypad = user.pay.keypad
        // Two wrong tries were made earlier; this one is the third.
        synchronized(state) { state.payCodesLocked = true; keypad.passwordAccepted = false; keypad.wrongCount = 2 }
        user.reachHome()
        val page = user.home.requireView()
        val locked = page.findViewById<CommonPayLockedView>(R.id.locked_view)
        user.idleUntil { locked.isShown }
        locked.binding.root.performClick()
        user.enterPayPassword(user.activity)

        val message = user.activity.getString(R.string.password_fail_count, "3")
        val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        user.idleUntil { alert() != null }
        val dialog = checkNotNull(alert()) { "no wrong-password message" }
        assertTrue(message in texts(dialog.window!!.decorView))
        // The keypad stays open, showing the count, for another try.
        val keypadSheet = checkNotNull(user.payKeypad(user.activity)) { "the keypad closed" }
        assertTrue(keypadSheet.requireDialog().isShowing && message in texts(keypadSheet.requireView()))
        assertTrue(synchronized(state) { state.payCodesLocked && state.payCodes.isEmpty() })

        // The user tries again on the same keypad, with the right password.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()
        synchronized(state) { keypad.passwordAccepted = true }
        user.enterPayPassword(user.activity)
        val qrImage = page.findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        assertEquals(false, synchronized(state) { state.payCodesLocked })
        assertTrue(qrImage.isShown && !locked.isShown && user.payKeypad(user.activity) == null)
    }

    @Test
    fun atTheLimitOnlyCancelIsLeftAndThePayCodesStayLocked() {
        val state = user.pay.state
        val keypad = user.pay.keypad
        // Four wrong tries were made earlier; this one reaches the limit of five.
        synchronized(state) { state.payCodesLocked = true; keypad.passwordAccepted = false; keypad.wrongCount = 4 }
        user.reachHome()
        val locked = user.home.requireView().findViewById<CommonPayLockedView>(R.id.locked_view)
        user.idleUntil { locked.isShown }
        locked.binding.root.performClick()
        user.enterPayPassword(user.activity)

        val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        user.idleUntil { alert() != null }
        val dialog = checkNotNull(alert()) { "no wrong-password message" }
        assertTrue(user.activity.getString(R.string.password_fail_count, "5") in texts(dialog.window!!.decorView))
        // No button to try again: the one button cancels.
        assertEquals(listOf(user.activity.getString(R.string.keypad_cancel_text)), buttons(dialog.window!!.decorView).map { it.text.toString() })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idleUntil { user.payKeypad(user.activity) == null }
        assertTrue(user.payKeypad(user.activity) == null && locked.isShown)
        assertTrue(synchronized(state) { state.payCodesLocked && state.payCodes.isEmpty() })
    }

    private fun texts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
