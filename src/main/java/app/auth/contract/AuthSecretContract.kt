/*
 * Opens a URL through AppLinkIntentFactory and returns the referrer string read from the intent
 * sent back.
 */
package app.auth.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory

class AuthSecretContract(
    private val webViewActivityContract: AppLinkIntentFactory,
) : ActivityResultContract<String, String>() {

    override fun createIntent(context: Context, url: String): Intent {
        return webViewActivityContract.createIntent(url)
    }

    /**
     * The integer result code plays no part; only the possibly null intent is passed to
     * extractReferrer.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return webViewActivityContract.extractReferrer(intent)
    }
}
