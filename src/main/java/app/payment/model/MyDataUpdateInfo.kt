/*
 * Immutable data class pairing two string identifiers, compared field by field.
 */
package app.payment.model

data class MyDataUpdateInfo(
    val reqId: String,
    val updateId: String,
)
