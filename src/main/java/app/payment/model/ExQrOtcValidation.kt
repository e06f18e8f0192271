/*
 * Holds a validation state; DEFAULT is the initial, unsuccessful state with no phone-number check
 * result.
 */
package app.payment.model

data class ExQrOtcValidation(
    val isInit: Boolean,
    val isSuccess: Boolean,
    val phoneNumberCheckResult: PhoneNumberCheckResult? = null
) {
    companion object {
        val DEFAULT = ExQrOtcValidation(true, false)
    }
}
