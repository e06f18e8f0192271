/*
 * Reacts to a login-completed flag. False does nothing, and true closes the browser activity with
 * a result. When the DorvoTec parameters ask for a result, it dismisses the loading dialog and
 * returns RESULT_OK with login and join success flags and the effective id. Otherwise it returns
 * RESULT_CANCELED.
 */
package com.navercorp.nid.browser

import android.app.Activity
import android.content.Intent
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecManager

internal class LoginCompletedObserver(
    private val activity: NidWebBrowserActivity,
) : (Boolean) -> Unit {
    override fun invoke(isLoginCompleted: Boolean) {
        NidLog.d(
            "NidWebBrowserActivity",
            """
                isLoginCompleted.observe : $isLoginCompleted
            """.trimIndent(),
        )

        if (isLoginCompleted) {
            if (activity.dorvoTecParameters.shouldReturnResult()) {
                activity.loadingDialog.dismiss()

                val responseIntent = Intent()
                responseIntent.putExtra("IS_LOGIN_SUCCESS", true)
                responseIntent.putExtra("IS_JOIN_SUCCESS", true)
                responseIntent.putExtra("selected_id", DorvoTecManager.getEffectiveId())
                // setResult runs before finish, so the caller receives this intent.
                activity.setResult(Activity.RESULT_OK, responseIntent)
                activity.finish()
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
        }
    }
}
