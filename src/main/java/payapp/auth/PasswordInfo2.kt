package payapp.auth

/**
 * Whether the user has set a pay password.
 */
data class PasswordInfo2(
    val isPasswordEnableValue: Boolean,
)
