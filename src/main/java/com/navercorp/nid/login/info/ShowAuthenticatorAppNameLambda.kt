/*
 * Shows a toast naming the authenticator app. It asks NidAccountManager for the name and inserts
 * it into the authenticatorAppNameFormat string resource with format.
 */
package com.navercorp.nid.login.info

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.R

class ShowAuthenticatorAppNameLambda(
    private val activity: DorvoTecInfoActivity
) {
    operator fun invoke() {
        val name = NidAccountManager.getAuthenticatorAppName(activity)
        val message = NidAppContext.getString(R.string.authenticatorAppNameFormat).format(name)
        NidAppContext.toast(message)
    }
}
