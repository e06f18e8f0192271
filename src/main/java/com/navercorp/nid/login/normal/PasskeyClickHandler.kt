/*
 * Click listener that starts passkey authentication on the passkey view model, ignoring which view
 * was clicked.
 */
package com.navercorp.nid.login.normal

import android.view.View

internal class PasskeyClickHandler(
    private val activity: DorvoTecActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.passkeyViewModel.authByPasskey2(activity)
    }
}
