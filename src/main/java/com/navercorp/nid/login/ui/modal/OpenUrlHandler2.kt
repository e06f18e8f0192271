/*
 * Opens a non-null URL in a full-size modal web browser, passing the view model's id as the flow
 * cookie along with its login type; null is ignored.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

internal class OpenUrlHandler2(private val simpleView: NidSimpleLoginModalView) : (String?) -> Unit {
    override fun invoke(url: String?) {
        if (url != null) {
            simpleView.launchWebBrowser(
                NidWebBrowserActivity.createIntent(
                    context = simpleView.requireContext(),
                    url = url,
                    isModalBrowser = true,
                    isFullSizeBrowser = true,
                    flowCookie = simpleView.getViewModel().id,
                    loginType = simpleView.getViewModel().loginType,
                ),
            )
        }
    }
}
