package passkey

import android.view.View
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton

/**
 * Shows the login modal's passkey button while the ID field has focus and takes it away when the
 * focus session ends (keyboard closed, sheet dragged or a passkey error).
 */
class PasskeyButtonBinder(private val button: PasskeyButton) {

    fun show() {
        button.visibility = View.VISIBLE
    }

    fun hide() {
        button.visibility = View.GONE
    }

    fun clearSession() {
        hide()
    }

    fun onBottomSheetSlide() {
        hide()
    }
}
