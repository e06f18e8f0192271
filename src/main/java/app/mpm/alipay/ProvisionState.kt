/*
 * Sealed choice where only Required carries an agreement flag and a link.
 */
package app.mpm.alipay

sealed class ProvisionState {
    data object NotRequired : ProvisionState()

    data class Required(
        val isAgreed: Boolean,
        val provisionLink: String
    ) : ProvisionState()
}
