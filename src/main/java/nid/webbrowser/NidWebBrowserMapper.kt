/*
 * Converts a browser OAuth response into a LoginResult, with three possible outcomes. A null
 * response gives a result carrying an exception-fail code. A response whose login info code is not
 * "Success" gives null. Otherwise, login info, additional user info, OAuth and RSA key objects are
 * copied field by field and stored in the result through setLoginResultData.
 */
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
     * The return type is nullable only because of the non-Success branch; a null input still
     * returns a LoginResult.
     */
    fun toLoginResult2(response: NidWebBrowserOAuthResponse?): LoginResult? {
        val loginResult = LoginResult()
        NidLog.d(TAG, "toLoginResult() | reponse is null : ${response == null}")
        if (response != null) {
            // The literal is on the left, so a null code compares as unequal and returns null
            // instead of throwing; the comparison is case-sensitive.
            if ("Success" != response.loginInfo.code) {
                NidLog.d(TAG, "toLoginResult() | reponse.loginInfo.code is NOT \"Success\"")
                return null
            }

            val loginInfo = LoginInfo(
                response.loginInfo.issueDateType,
                response.loginInfo.code,
                response.loginInfo.text,
                response.loginInfo.title,
                response.loginInfo.inappView,
                response.loginInfo.redirectUrl,
                response.loginInfo.timestamp
            )

            loginResult.setLoginResultData(loginInfo)

            // The eleven user info fields are copied in order, and the final AdditionalUserInfo
            // argument is always null here.
            val additionalUserInfo = AdditionalUserInfo(
                response.userInfo.id,
                response.userInfo.idNo,
                response.userInfo.idType,
                response.userInfo.junior,
                response.userInfo.nbpterms,
                response.userInfo.privateSign,
                response.userInfo.birthday,
                response.userInfo.adult,
                response.userInfo.confidentialId,
                response.userInfo.realname,
                response.userInfo.isgroup,
                null
            )

            loginResult.setLoginResultData(additionalUserInfo)

            // A null oauth still records an OAuth with both fields null instead of skipping it.
            loginResult.setLoginResultData(
                OAuth(
                    response.oauth?.token,
                    response.oauth?.tokenSecret
                )
            )

            // Likewise, a null rsaKey records an RSAKey with all three fields null.
            loginResult.setLoginResultData(
                RSAKey(
                    response.rsaKey?.nvalue,
                    response.rsaKey?.evalue,
                    response.rsaKey?.keyname
                )
            )
        } else {
            // This is the only branch that sets a result code; the success path returns without
            // calling setResultCode.
            loginResult.setResultCode(ResponseData.ResponseDataStat.EXCEPTION_FAIL, "response is null")
        }

        return loginResult
    }
}
