/*
 * Pairs a Banner title with a value restricted to Banner.Text.
 */
package app.payment.model

data class PaymentMembership(
    val title: Banner,
    val value: Banner.Text,
)
