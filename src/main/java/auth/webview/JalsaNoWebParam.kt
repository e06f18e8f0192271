package auth.webview

import com.pririnor.welritec.auth.core.AuthType

/**
 * Parameter for native authentication web activity
 */
data class JalsaNoWebParam(
    val sessionKey: String?,
    val authType: AuthType,
    val url: String
)
