package com.navercorp.nid.login.api.callback

import android.content.Context
import androidx.annotation.Keep
import com.navercorp.nid.login.DorvoTecProcess
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginResult

/**
 * Callback that does the SDK's own bookkeeping around a login started from a screen: the login
 * state is recorded and broadcast as for any other login. Screens extend it for their UI.
 */
@Keep
open class NaverLoginConnectionDefaultCallBack(private val context: Context) : NaverLoginConnectionCallBack() {

    override fun onRequestStart(loginType: LoginType?, tryId: String?) {
        super.onRequestStart(loginType, tryId)
        DorvoTecProcess.start(context, loginType ?: LoginType.NONE, tryId)
    }

    override fun onResult(loginType: LoginType?, tryId: String?, loginResult: LoginResult?) {
        super.onResult(loginType, tryId, loginResult)
        if (loginResult != null) {
            DorvoTecProcess.finish(context, loginType ?: LoginType.NONE, tryId, loginResult)
        }
    }
}
