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
 * A wrong pay password is refused and counted. The pay page's locked view asks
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
        // Two wrong tries were made earlier; this one is the third.
        val (locked, dialog) = enterWrongPassword(earlierWrongTries = 2)
        val message = user.activity.getString(R.string.password_fail_count, "3")
        assertTrue(message in texts(dialog.window!!.decorView))
        // The keypad stays open, showing the count, for another try.
        val keypadSheet = checkNotNull(user.payKeypad(user.activity)) { "the keypad closed" }
        assertTrue(keypadSheet.requireDialog().isShowing && message in texts(keypadSheet.requireView()))
        assertTrue(synchronized(state) { state.payCodesLocked && state.payCodes.isEmpty() })

        // The user tries again on the same keypad, with the right password.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idle()
        synchronized(state) { user.pay.keypad.passwordAccepted = true }
        user.enterPayPassword(user.activity)
        val qrImage = user.home.requireView().findViewById<ImageView>(R.id.qr_image)
        user.idleUntil { qrImage.isShown && qrImage.drawable is BitmapDrawable }
        assertEquals(false, synchronized(state) { state.payCodesLocked })
        assertTrue(qrImage.isShown && !locked.isShown && user.payKeypad(user.activity) == null)
    }

    @Test
    fun atTheLimitOnlyCancelIsLeftAndThePayCodesStayLocked() {
        val state = user.pay.state
        // Four wrong tries were made earlier; this one reaches the limit of five.
        val (locked, dialog) = enterWrongPassword(earlierWrongTries = 4)
        assertTrue(user.activity.getString(R.string.password_fail_count, "5") in texts(dialog.window!!.decorView))
        // No button to try again: the one button cancels.
        assertEquals(listOf(user.activity.getString(R.string.keypad_cancel_text)), buttons(dialog.window!!.decorView).map { it.text.toString() })

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        user.idleUntil { user.payKeypad(user.activity) == null }
        assertTrue(user.payKeypad(user.activity) == null && locked.isShown)
        assertTrue(synchronized(state) { state.payCodesLocked && state.payCodes.isEmpty() })
    }

    /**
     * With the pay codes locked and [earlierWrongTries] counted on the pay server, the user taps the pay page's locked
     * view and enters a wrong pay password: the locked view and the message the keypad shows.
     */
    private fun enterWrongPassword(earlierWrongTries: Int): Pair<CommonPayLockedView, AlertDialog> {
        val state = user.pay.state
        synchronized(state) { state.payCodesLocked = true; user.pay.keypad.passwordAccepted = false; user.pay.keypad.wrongCount = earlierWrongTries }
        user.reachHome()
        val locked = user.home.requireView().findViewById<CommonPayLockedView>(R.id.locked_view)
        user.idleUntil { locked.isShown }
        locked.binding.root.performClick()
        user.enterPayPassword(user.activity)
        val alert = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing } }
        user.idleUntil { alert() != null }
        return locked to checkNotNull(alert()) { "no wrong-password message" }
    }

    private fun texts(root: View): List<String> =
        (if (root is TextView && root.isShown) listOf(root.text.toString()) else emptyList()) +
            if (root is ViewGroup) (0 until root.childCount).flatMap { texts(root.getChildAt(it)) } else emptyList()
}
