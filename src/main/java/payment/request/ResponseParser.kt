package payment.request

/** The transit-card service's response envelope: the request and response codes around the result. */
interface ResponseParser<T> {
    val requestCode: Int
    val responseCode: Int
    val result: T
}
