package app.payment.error

/** A payments API result that carries failExtras; errorDetail is what the error checks pass on. */
interface ErrorDetailProvider {
    val failExtras: ErrorDetail

    val errorDetail: ErrorDetail
        get() = failExtras
}
