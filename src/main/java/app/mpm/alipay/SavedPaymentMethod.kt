/*
 * Either a card identified by its cid string or the Unspecified singleton.
 */
package app.mpm.alipay

sealed class SavedPaymentMethod {
    data class Card(val cid: String) : SavedPaymentMethod()
    object Unspecified : SavedPaymentMethod()
}
