package payapp.auth

/**
 * The app lock state; [secretValue] is the server's SHA-256 hex of "salt:isPayAppLockValue".
 */
data class CheckLockV22(
    val secretValue: String,
    val isPayAppLockValue: Boolean,
)
