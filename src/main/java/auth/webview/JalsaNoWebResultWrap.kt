package auth.webview

import com.pririnor.welritec.auth.core.AuthType

/**
 * Wrapper for native authentication web result
 */
data class JalsaNoWebResultWrap(
    val sessionKey: String?,
    val authType: AuthType,
    val result: String
)
