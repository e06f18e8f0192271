/*
 * Models whether a card payment may proceed. The state is either Invalid or a pair of flags, and
 * isValid is true only when the card terms are agreed and a signature is registered.
 * isCorrectPrecondition delegates to isValid.
 */
package welritec.payments.model

sealed class CardPreconditionState : DrawPrecondition {
    data object Invalid : CardPreconditionState() {
        override fun toString(): String {
            return "Invalid"
        }
    }

    data class CardPaymentPrecondition(
        val isCardTermAgreed: Boolean,
        val isSignatureRegistered: Boolean,
    ) : CardPreconditionState()

    companion object {
        fun isCorrectPrecondition(precondition: CardPreconditionState): Boolean = precondition.isValid()

        fun CardPreconditionState.isValid(): Boolean =
            when (this) {
                is Invalid -> false
                is CardPaymentPrecondition -> {
                    isCardTermAgreed && isSignatureRegistered
                }
            }
    }
}
