package welritec.payments.model

/**
 * Precondition of paying with points: the open banking agreement. Invalid until it is read.
 */
sealed class WelriTecPaymentsPaymentPrecondition : DrawPrecondition {
    data object InvalidPaymentPrecondition : WelriTecPaymentsPaymentPrecondition()

    data class OpenBankingPrecondition(
        val isOpenBankingAgreed: Boolean,
    ) : WelriTecPaymentsPaymentPrecondition()

    companion object {
        fun isCorrectPrecondition(precondition: WelriTecPaymentsPaymentPrecondition): Boolean =
            precondition is OpenBankingPrecondition && precondition.isOpenBankingAgreed
    }
}
