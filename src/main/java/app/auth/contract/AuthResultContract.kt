/*
 * Launches a URL through AppLinkIntentFactory and turns the returned intent into a Result that
 * pairs the referrer value with the target URL value, logging the raw result first.
 */
package app.auth.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import logging.Logger

class AuthResultContract(
    private val webViewActivityContract: AppLinkIntentFactory,
) : ActivityResultContract<String, AuthResultContract.Result>() {

    override fun createIntent(context: Context, url: String): Intent {
        return webViewActivityContract.createIntent(url)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        Logger.log(
            "parseResult: resultCode=" + resultCode +
                ", intent=" + intent +
                ", hasExtras=" + intent?.extras?.keySet(),
        )

        val result = webViewActivityContract.extractReferrer(intent)
        val secret = webViewActivityContract.extractTargetUrl(intent)
        // The second value is masked as '***' in the log, while the first is written out in full.
        Logger.log("parseResult: parsed result='" + result + "', secret='***'")

        return Result(result, secret)
    }

    /**
     * resultCode holds the extracted referrer string, not the activity's integer result code.
     */
    data class Result(val resultCode: String, val secret: String)
}
