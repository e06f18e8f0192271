package welritec.payments.model

sealed class AgreementState {
    object AgreementNotNeeded : AgreementState()

    data class Required(
        val isAgreed: Boolean,
    ) : AgreementState()

    object AgreementExempt : AgreementState()

    /** Waiting for the agreement to be asked for. */
    object Pending : AgreementState()

    /** The agreement has to be asked for before the payment goes on. */
    object AgreementNeeded : AgreementState()

    /** The user has answered the agreement sheet. */
    object UserActionHandled : AgreementState()

    companion object {
        /**
         * Only Required and AgreementNeeded can be unsatisfied; every other state counts as
         * satisfied.
         */
        fun AgreementState.isSatisfied(): Boolean =
            when (this) {
                is Required -> isAgreed
                AgreementNeeded -> false
                else -> true
            }
    }
}
