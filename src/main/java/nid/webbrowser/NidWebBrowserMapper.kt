package nid.webbrowser

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.api.model.ResponseData
import com.navercorp.nid.login.network.model.AdditionalUserInfo
import com.navercorp.nid.login.network.model.LoginInfo
import com.navercorp.nid.login.network.model.OAuth
import com.navercorp.nid.login.network.model.RSAKey

object NidWebBrowserMapper {
    const val TAG = "NidWebBrowserMapper"

    /**
     * A null response gives a non-null result marked EXCEPTION_FAIL. A present response whose code
     * is not "Success" gives null, so callers must handle both outcomes.
     */
    fun toLoginResult2(response: NidWebBrowserOAuthResponse?): LoginResult? {
        val loginResult = LoginResult()
        NidLog.d(TAG, "toLoginResult() | reponse is null : ${response == null}")
        if (response != null) {
            // The literal is on the left, and Kotlin's != accepts null, so a null code is also
            // treated as failure.
            if ("Success" != response.loginInfo.code) {
                NidLog.d(TAG, "toLoginResult() | reponse.loginInfo.code is NOT \"Success\"")
                return null
            }

            val loginInfo = LoginInfo(
                response.loginInfo.k(),
                response.loginInfo.code,
                response.loginInfo.m(),
                response.loginInfo.o(),
                response.loginInfo.j(),
                response.loginInfo.l(),
                response.loginInfo.n()
            )

            loginResult.setLoginResultData(loginInfo)

            // The last argument is always null, whatever the response holds.
            val additionalUserInfo = AdditionalUserInfo(
                response.i().p(),
                response.i().q(),
                response.i().r(),
                response.i().s(),
                response.i().t(),
                response.i().u(),
                response.i().n(),
                response.i().m(),
                response.i().o(),
                response.i().v(),
                response.i().w(),
                null
            )

            loginResult.setLoginResultData(additionalUserInfo)

            // A null g() still records an OAuth with both fields null instead of skipping it.
            loginResult.setLoginResultData(
                OAuth(
                    response.g()?.d(),
                    response.g()?.e()
                )
            )

            // Likewise, a null h() records an RSAKey with all three fields null.
            loginResult.setLoginResultData(
                RSAKey(
                    response.h()?.g(),
                    response.h()?.e(),
                    response.h()?.f()
                )
            )
        } else {
            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "response is null")
        }

        return loginResult
    }
}
