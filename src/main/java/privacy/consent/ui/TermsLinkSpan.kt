/*
 * Routes taps on the policy-link text through the dialog's throttle to open the policy screen.
 */
package privacy.consent.ui

import android.text.style.ClickableSpan
import android.view.View

internal class TermsLinkSpan(private val dialog: PrivacyConsentDialog) : ClickableSpan() {
    override fun onClick(widget: View) {
        dialog.throttle.invoke()
    }
}
