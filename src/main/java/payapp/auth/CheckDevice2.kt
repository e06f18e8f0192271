package payapp.auth

/**
 * Whether this device is the user's registered pay device; [urlValue] is the page that registers
 * it when it is not.
 */
data class CheckDevice2(
    val isPayAppRegisteredDeviceValue: Boolean,
    val urlValue: String = "",
    val tokenValue: String = "",
    val isTestIdValue: Boolean = false,
)
