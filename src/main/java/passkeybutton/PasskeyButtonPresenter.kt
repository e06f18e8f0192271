package passkeybutton

import android.view.View
import com.navercorp.nid.login.passkey.ui.widget.PasskeyButton

/**
 * Holds a screen's passkey button and shows or hides it, starting from initialVisibility.
 */
class PasskeyButtonPresenter(
    val button: PasskeyButton,
    initialVisibility: Boolean,
) {
    init {
        button.visibility = if (initialVisibility) View.VISIBLE else View.GONE
    }
}
