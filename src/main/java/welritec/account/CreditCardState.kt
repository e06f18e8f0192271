/*
 * Card state: either a card identified by cid, or the single empty state.
 */
package welritec.account

sealed class CreditCardState {
    data class NPayCreditCard(val cid: String) : CreditCardState()
    object EmptyCreditCardState : CreditCardState()
}
