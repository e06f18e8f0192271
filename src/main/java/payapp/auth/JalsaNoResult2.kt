package payapp.auth

/**
 * Plain result of an authentication server call.
 */
data class JalsaNoResult2(
    val codeValue: String,
    val messageValue: String = "",
) {
    fun isSuccess(): Boolean = codeValue == "00"
}
