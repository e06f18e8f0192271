package secondarystate

/**
 * The state of the pay screen's second payment step. Nothing past the initial state is set yet.
 */
sealed interface SecondaryPaymentState {
    data object Initial : SecondaryPaymentState
}
