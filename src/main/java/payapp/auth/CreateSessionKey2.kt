package payapp.auth

/**
 * A new pay-password session; [urlValue] is the page to continue on when the server names one.
 */
data class CreateSessionKey2(
    val sessionKeyValue: String,
    val urlValue: String = "",
)
