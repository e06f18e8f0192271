package response

/**
 * The envelope of a server response: result code, message, trace id and the result body (null when
 * the server sent none).
 */
interface BaseResponse<T> {
    val code: String
    val message: String
    val tid: String
    val result: T?
}
