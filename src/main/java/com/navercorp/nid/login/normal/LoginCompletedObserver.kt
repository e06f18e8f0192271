/*
 * Reacts to the login-completed flag. It always hides the progress indicator. On completion it
 * builds a RESULT_OK intent for the caller, shows a success toast and asks the passkey view model
 * whether passkey setup applies. If eligibility cannot proceed, the fallback runs
 * PasskeyResultHandler with false, which either finishes the activity or hands it to a global
 * handler.
 */
package com.navercorp.nid.login.normal

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.R

internal class LoginCompletedObserver(
    private val activity: DorvoTecActivity,
) : (Boolean) -> Unit {

    override fun invoke(isCompleted: Boolean) {
        NidLog.d(
            tag = TAG, message = """
                isLoginCompleted.observe() isCompleted : $isCompleted
            """.trimIndent()
        )
        activity.hideProgress()
        if (isCompleted) {
            // No-cookie logins get an extra toast before the regular success toast.
            if (LoginType.GET_TOKEN_NOCOOKIE == activity.viewModel.loginType) {
                NidAppContext.toast(R.string.login_success_no_cookie)
            }
            val intent = Intent().apply {
                putExtra("isLoginSuccess", true)
                // The caller gets userId if it is set, else passedId, else no fullId extra at all.
                if (!activity.viewModel.userId.isNullOrEmpty()) {
                    putExtra("fullId", activity.viewModel.userId)
                } else if (!activity.viewModel.passedId.isNullOrEmpty()) {
                    putExtra("fullId", activity.viewModel.passedId)
                }
                putExtra("landing_url", activity.viewModel.landingUrl)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            NidAppContext.toast(
                DorvoTecProcess.getLoginSuccessMessage(activity)
            )
            activity.passkeyViewModel.checkPasskeyEligibility(
                activity.viewModel.loginEntryPoint,
                onFallback = { PasskeyResultHandler(activity)(false) }
            )
        }
    }

    private companion object {
        const val TAG = "DorvoTecActivity"
    }
}
