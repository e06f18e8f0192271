/*
 * Runs password registration through AppLinkIntentFactory while carrying the caller's coroutine
 * continuation across the launch. createIntent stores the continuation from RegisterPasswordParam,
 * and parseResult wraps it with the returned referrer, so the result handler receives both
 * together in a RegisterPasswordResultWrap.
 */
package auth.webview

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.auth.keypad.data.RegisterPasswordResult
import com.pririnor.welritec.auth.keypad.data.RegisterPasswordResultWrap
import kotlinx.coroutines.CancellableContinuation

/**
 * Activity contract for password registration flow
 */
class RegisterPasswordContract(
    val nPayWebViewActivityContract: AppLinkIntentFactory
) : ActivityResultContract<RegisterPasswordParam, RegisterPasswordResultWrap>() {

    /**
     * Only createIntent sets this, so parseResult passes whichever continuation the latest launch
     * stored, or null before any launch.
     */
    var continuation: CancellableContinuation<RegisterPasswordResult>? = null

    override fun createIntent(context: Context, input: RegisterPasswordParam): Intent {
        continuation = input.cont
        return nPayWebViewActivityContract.createIntent(input.url)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): RegisterPasswordResultWrap {
        return RegisterPasswordResultWrap(
            continuation,
            nPayWebViewActivityContract.extractReferrer(intent)
        )
    }
}
