/*
 * Bridges an activity-result launch to AppLinkIntentFactory: the launch URL becomes the intent,
 * and the referrer of the returned intent comes back as the String result.
 */
package auth.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory

/**
 * Activity contract for native authentication - returns String result
 */
class JalsaNoWebContract(
    val NPayWebViewActivityContract: AppLinkIntentFactory
) : ActivityResultContract<String, String>() {

    override fun createIntent(context: Context, url: String): Intent {
        return NPayWebViewActivityContract.createIntent(url)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String {
        // The intent, which may be null, is handed to extractReferrer as is.
        return NPayWebViewActivityContract.extractReferrer(intent)
    }
}
