/*
 * Launches a URL through AppLinkIntentFactory and reads two values from the returned intent into a
 * Result pair.
 */
package auth.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory

/**
 * Activity contract for native authentication - returns result code and secret
 */
class JalsaNoWebResultContract(
    val NPayWebViewActivityContract: AppLinkIntentFactory
) : ActivityResultContract<String, JalsaNoWebResultContract.Result>() {

    data class Result(
        val resultCode: String,
        val secret: String
    )

    override fun createIntent(context: Context, url: String): Intent {
        return NPayWebViewActivityContract.createIntent(url)
    }

    /**
     * The referrer goes into resultCode and the target URL into secret; both are read from the
     * same returned intent, which may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        val referrer = NPayWebViewActivityContract.extractReferrer(intent)
        val targetUrl = NPayWebViewActivityContract.extractTargetUrl(intent)
        return Result(
            resultCode = referrer,
            secret = targetUrl
        )
    }
}
