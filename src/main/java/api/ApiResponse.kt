package api

/** The envelope of the app's API responses: a result code and its message. */
interface ApiResponse {
    val code: String
    val message: String

    /** The server answers "00" when the call succeeded. */
    fun isSuccess(): Boolean = code == "00"
}
