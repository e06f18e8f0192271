/*
 * Launches a password-reset page through AppLinkIntentFactory and pairs the returned referrer with
 * the request's session key and auth type. createIntent stores those two values in fields and
 * parseResult reads them back, so each result carries what the latest createIntent call stored.
 */
package auth.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory

/**
 * Activity contract for password reset - preserves session key and auth type
 */
class JalsaNoWebResetPasswordContract(
    val NPayWebViewActivityContract: AppLinkIntentFactory
) : ActivityResultContract<JalsaNoWebParam, JalsaNoWebResultWrap>() {

    /**
     * These hold the last request's values between launch and result; before any launch they are
     * null and AuthType.EmptyAuthType.
     */
    var sessionKey: String? = null
    var authType: AuthType = AuthType.EmptyAuthType

    override fun createIntent(context: Context, resetPasswordWebParam: JalsaNoWebParam): Intent {
        sessionKey = resetPasswordWebParam.sessionKey
        authType = resetPasswordWebParam.authType
        return NPayWebViewActivityContract.createIntent(resetPasswordWebParam.url)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): JalsaNoWebResultWrap {
        return JalsaNoWebResultWrap(
            sessionKey = sessionKey,
            authType = authType,
            result = NPayWebViewActivityContract.extractReferrer(intent)
        )
    }
}
