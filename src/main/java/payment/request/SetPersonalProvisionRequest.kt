/*
 * Immutable value bundling personal identity details, encrypted identifiers and provision codes.
 */
package payment.request

data class SetPersonalProvisionRequest(
    val gender: String,
    val name: String,
    val dateOfBirth: String,
    val encryptedCi: String,
    val encryptedPayMemberNo: String,
    val provisionCodes: String
)
