package app.nid

import auth.Credentials
import model.RsaPublicKey

/**
 * Answer of a login request: the login result, the account, the OAuth token issued and the
 * server's RSA key. All are null when the request failed.
 */
data class AuthResult(
    val loginInfo: DorvoTecInfo?,
    val userInfo: UserInfo?,
    val oauth: Credentials?,
    val rsaKey: RsaPublicKey?,
) {
    /** No login result came back. */
    val isError: Boolean
        get() = loginInfo == null
}
