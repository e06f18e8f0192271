/*
 * Stops the button's loading indicator. For a non-null URL it then opens that URL in the in-app
 * web browser through the modal; a null URL only stops the loader.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

internal class OpenUrlHandler(
        private val loginModalView: DorvoTecModalView
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        val url = data as String?
        loginModalView.getBinding().roundedButton.hideLoading()

        url?.let {
            val intent = NidWebBrowserActivity.getIntent(
                    loginModalView.requireContext(),
                    it,
                    true,
            )
            loginModalView.launchWebBrowser(intent)
        }
    }
}
