/*
 * Holds a service name, button label and button URL, each defaulting to empty.
 */
package welritec.payments.model

data class WelriTecPaymentsActiveSubscription(
    val serviceName: String = "",
    val buttonLabel: String = "",
    val buttonUrl: String = ""
)
