/*
 * Models location and risk flags for a payment. isOverseasReady needs the location agreement plus
 * the risky flag set, while isDomesticReady needs the agreement with the flag clear. Invalid
 * counts as domestic-ready but not overseas-ready.
 */
package welritec.payments.model

sealed class OverseasPreconditionState : DrawPrecondition {
    data object Invalid : OverseasPreconditionState() {
        override fun toString(): String {
            return "Invalid"
        }
    }

    data class OverseasPaymentPrecondition(
        val isLocationBasedServiceAgreed: Boolean,
        val locationBasedServiceProvisionUrl: String,
        val isRiskyOverseasPayment: Boolean,
    ) : OverseasPreconditionState()

    companion object {
        fun OverseasPreconditionState.isOverseasReady() =
            when (this) {
                is OverseasPaymentPrecondition ->
                    isLocationBasedServiceAgreed && isRiskyOverseasPayment
                is Invalid ->
                    false
            }

        /**
         * For example, agreed=true and risky=false gives domestic true and overseas false; the
         * provision URL plays no part in either check.
         */
        fun OverseasPreconditionState.isDomesticReady() =
            when (this) {
                is OverseasPaymentPrecondition ->
                    isLocationBasedServiceAgreed && !isRiskyOverseasPayment
                is Invalid ->
                    true
            }
    }
}
