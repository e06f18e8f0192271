package nid.idp.ui

import android.app.Activity
import android.app.AlertDialog
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.idp.IDPStatusCallback
import com.navercorp.nid.idp.domain.usecase.IDProviderAction
import com.navercorp.nid.idp.ui.view.NidSocialLoginContainer
import com.navercorp.nid.idp.ui.widget.NidSocialLoginRoundButton
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.a_2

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
        // An error status hands the message on and returns here, so no login starts.
        if (status == "error") {
            NidSocialLoginContainer.u(container)?.a(message)
            return
        }

        // With the terms popup disabled, login starts at once and no dialog is shown.
        if (!NaverLoginSdk.isEnableSocialLoginTermsPopup()) {
            NidSocialLoginContainer.x(
                container,
                NidSocialLoginContainer.v(
                    container
                ),
                action
            )
            return
        }

        // No dialog is shown over a finishing Activity, so the login does not start in that case.
        if (isActivityFinished()) {
            return
        }

        // Ask for confirmation before starting the login
        AlertDialog.Builder(button.context)
            .setMessage(a_2.j_2.C)
            .setPositiveButton(a_2.j_2.E) { _, _ ->
                NidSocialLoginContainer.x(
                    container,
                    NidSocialLoginContainer.v(container),
                    action
                )
            }
            .setNegativeButton(a_2.j_2.D) { dialog, id -> dialog.dismiss() }
            .runCatching {
                // show() can still throw. The failure is only logged, so the login does not start.
                show()
            }.onFailure {
                NidNelo.error("NidSocialLoginContainer::initGoogle()", it)
            }
    }

    /**
     * A context that is not an Activity is never treated as finished.
     */
    private fun isActivityFinished(): Boolean {
        if (button.context is Activity && (button.context as Activity).isFinishing) {
            return true
        }
        return false
    }
}
