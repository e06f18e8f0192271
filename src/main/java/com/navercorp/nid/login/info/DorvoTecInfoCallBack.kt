/*
 * Login connection callback that, after the base class has handled the event, refreshes the given
 * DorvoTecInfoActivity through onLoginInfoChanged. Both a finished request and an exception lead
 * to that refresh.
 */
package com.navercorp.nid.login.info

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.R

class DorvoTecInfoCallBack(private val activity: DorvoTecInfoActivity) :
    NaverLoginConnectionCallBack() {

    override fun onResult(
        loginType: LoginType?,
        tryId: String?,
        result: LoginResult?
    ) {
        super.onResult(loginType, tryId, result)
        // Only a result, not an exception, shows this toast, and it shows before the activity
        // refreshes.
        NidAppContext.toast(R.string.loginResultMessage)
        activity.onLoginInfoChanged()
    }

    override fun onExceptionOccured(occuredException: Exception?) {
        super.onExceptionOccured(occuredException)
        activity.onLoginInfoChanged()
    }
}
