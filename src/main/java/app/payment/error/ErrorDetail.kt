package app.payment.error

/** The failExtras of a failed payments API result. detail is the page the error leads to, nextUrl. */
interface ErrorDetail {
    val nextUrl: String

    val detail: String
        get() = nextUrl
}
