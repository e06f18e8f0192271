package common

/** The common envelope of the engage API's responses: a result code and its message. */
interface CommonResponse {
    val code: String
    val message: String
}
