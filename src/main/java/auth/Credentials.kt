package auth

/**
 * OAuth 1.0 credentials the login server issues for an account: the token and its secret,
 * which signs the requests made with the token.
 */
data class Credentials(
    val token: String?,
    val tokenSecret: String?,
)
