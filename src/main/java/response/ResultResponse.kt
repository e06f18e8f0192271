package response

/**
 * A server response that carries its result code, message, result body (null when the server sent
 * none) and the transaction id it was answered under.
 */
interface ResultResponse<T> {
    val code: String
    val message: String
    val result: T?
    val transactionId: String
}
