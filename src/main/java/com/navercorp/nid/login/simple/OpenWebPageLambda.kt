/*
 * Opens a URL from the login view model in the in-app browser, passing along the typed ID and the
 * login type.
 */
package com.navercorp.nid.login.simple

import android.content.Intent
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

/**
 * Hides the progress and opens the given URL in the in-app web browser.
 */
class OpenWebPageLambda(
    private val activity: NidSimpleIdAddActivity,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        // The progress is hidden even when url is null; in that case nothing is launched.
        activity.hideProgress()
        if (url != null) {
            val intent =
                NidWebBrowserActivity.createIntent(
                    activity,
                    url,
                    true,
                    true,
                    activity.binding.form.idText,
                    activity.viewModelOf().loginType,
                )
            activity.webBrowserLauncherOf().launch(intent)
            // The forward animation is applied only when the flag is set, and it comes right after
            // the launch so it affects this navigation.
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                activity.overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                )
            }
        }
    }
}
