package com.navercorp.nid.login

import android.content.Context
import androidx.annotation.Keep
import com.navercorp.nid.login.api.LoginType
import com.navercorp.nid.login.api.model.LoginFailType
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.preference.DorvoTecPreferenceManager
import com.navercorp.nid.utils.NidTimestamp
import nid.login.sdk.sendLoginFinishedBroadcast
import nid.login.sdk.sendLoginStartedBroadcast

/**
 * Book-keeping around every login attempt: what was tried, how it ended, and the login
 * broadcasts the app listens to.
 */
@Keep
object DorvoTecProcess {

    /** Before the request: records the attempt and broadcasts that a login starts. */
    fun start(context: Context, type: LoginType, id: String?) {
        DorvoTecPreferenceManager.setLastLoginData(id, type)
        if (type.isSimpleLogin) {
            DorvoTecPreferenceManager.lastTrySimpleId = id
        }
        context.sendLoginStartedBroadcast(id)
    }

    /**
     * After the result was processed: records how the attempt ended and broadcasts that the
     * login finished.
     */
    fun finish(context: Context, type: LoginType, id: String?, result: LoginResult) {
        when {
            result.isLoginSuccess -> {
                DorvoTecPreferenceManager.setLastLoginFailed(LoginFailType.NONE)
                DorvoTecPreferenceManager.lastLoginSuccessId = result.mAccountInfo.mNaverFullId ?: id
                DorvoTecPreferenceManager.lastLoginSuccessTimestamp = NidTimestamp.current()
                if (type.isSimpleLogin) {
                    DorvoTecPreferenceManager.lastSuccessSimpleId = result.mAccountInfo.mNaverFullId ?: id
                }
            }
            result.isLoginFail -> DorvoTecPreferenceManager.setLastLoginFailed(LoginFailType.LOGIN_FAIL)
            else -> DorvoTecPreferenceManager.setLastLoginFailed(LoginFailType.INTERNAL_ERROR)
        }
        context.sendLoginFinishedBroadcast()
    }

    /** Toast text after a login: the id now logged in. */
    fun getLoginSuccessMessage(context: Context): String =
        context.getString(R.string.nid_login_success_message, DorvoTecPreferenceManager.accountInfoEffectiveId.orEmpty())
}
