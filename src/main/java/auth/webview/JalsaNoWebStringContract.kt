/*
 * Turns a URL into a launch intent through AppLinkIntentFactory and reports the returned intent's
 * referrer as a String, the same mapping JalsaNoWebContract uses.
 */
package auth.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory

/**
 * Activity contract that returns a String result
 */
class JalsaNoWebStringContract(
    val NPayWebViewActivityContract: AppLinkIntentFactory
) : ActivityResultContract<String, String>() {

    override fun createIntent(context: Context, url: String): Intent {
        return NPayWebViewActivityContract.createIntent(url)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // The possibly null intent goes to extractReferrer as is.
        return NPayWebViewActivityContract.extractReferrer(intent)
    }
}
