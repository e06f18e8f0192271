package auth.webview

import com.pririnor.welritec.auth.keypad.data.RegisterPasswordResult
import kotlinx.coroutines.CancellableContinuation

/**
 * Parameter for password registration flow
 */
data class RegisterPasswordParam(
    val cont: CancellableContinuation<RegisterPasswordResult>,
    val url: String
)
