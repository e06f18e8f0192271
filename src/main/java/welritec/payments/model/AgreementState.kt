package welritec.payments.model

sealed class AgreementState {
    object AgreementNotNeeded : AgreementState()

    data class Required(
        val isAgreed: Boolean,
    ) : AgreementState()

    object AgreementExempt : AgreementState()

    companion object {
        /**
         * Only Required can be unsatisfied; AgreementNotNeeded and AgreementExempt always count as
         * satisfied.
         */
        fun AgreementState.isSatisfied(): Boolean =
            when (this) {
                is Required -> isAgreed
                else -> true
            }
    }
}
