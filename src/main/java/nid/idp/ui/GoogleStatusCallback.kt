/*
 * Reacts to the identity-provider status before a Google social login starts. An error status
 * shows its message as a toast. Otherwise the Google launcher runs, either at once or after the
 * user agrees in a terms dialog, depending on NaverLoginSdk.isEnableSocialLoginTermsPopup(). The
 * dialog is skipped when the button's Activity is finishing.
 */
package nid.idp.ui

import android.app.Activity
import android.app.AlertDialog
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.ui.view.NidSocialLoginContainer
import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R

internal class GoogleStatusCallback(
    private val container: NidSocialLoginContainer,
    private val button: NidSocialLoginRoundButton,
    private val action: IDProviderAction,
) : IDPStatusCallback {

    override fun onResult(
        status: String,
        message: String,
        buttonText: String,
        cancelButtonText: String,
        contactUsButtonText: String,
        contactUsLink: String,
    ) {
        // Only the exact string "error" is treated as a failure, and any other status continues
        // toward the launch.
        if (status == "error") {
            container.customToastCallback.onMessage(message)
            return
        }

        if (!NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
            container.launch(
                container.googleLauncher,
                action
            )
            return
        }

        // No dialog is built for a finishing Activity, so in that case the login does not start
        // and no message is shown.
        if (isActivityFinished()) {
            return
        }

        // Ask for confirmation before starting the login
        AlertDialog.Builder(button.context)
            .setMessage(R.string.nid_social_login_terms_message)
            .setPositiveButton(R.string.nid_social_login_terms_agree) { _, _ ->
                container.launch(
                    container.googleLauncher,
                    action
                )
            }
            .setNegativeButton(R.string.nid_social_login_terms_cancel) { dialog, id -> dialog.dismiss() }
            .runCatching {
                // A failure in show() is logged to NidNelo instead of propagating out of onResult.
                show()
            }.onFailure {
                NidNelo.error("NidSocialLoginContainer::initGoogle()", it)
            }
    }

    /**
     * Contexts that are not an Activity count as not finished.
     */
    private fun isActivityFinished(): Boolean {
        if (button.context is Activity && (button.context as Activity).isFinishing) {
            return true
        }
        return false
    }
}
