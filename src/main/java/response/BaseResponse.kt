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

    /** Only the code "00" counts as success. */
    val isSuccessful: Boolean
        get() = "00" == code
}
