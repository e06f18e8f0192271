/*
 * Opens a URL in the SDK's in-app browser through the activity's launcher, and hides the progress
 * indicator first in every case. A null URL only hides the progress. The custom forward animation
 * is applied only when IS_TRANSITION_WEBVIEW is set.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine

internal class OpenWebBrowserHandler(
    private val activity: DorvoTecActivity,
) : (String?) -> Unit {

    override fun invoke(url: String?) {
        activity.hideProgress()
        if (url != null) {
            val intent = NidWebBrowserActivity.getIntent(
                activity, url, true,
            )
            activity.webBrowserLauncher.launch(intent)
            if (LoginDefine.IS_TRANSITION_WEBVIEW) {
                activity.overridePendingTransition(
                    LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                    LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
                )
            }
        }
    }
}
