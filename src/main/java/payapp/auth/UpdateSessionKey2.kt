package payapp.auth

/**
 * The session key after an update; empty when the server did not take the update.
 */
data class UpdateSessionKey2(
    val sessionKeyValue: String,
) {
    fun isSuccess(): Boolean = sessionKeyValue.isNotEmpty()
}
