package api

/** The envelope of the app's API responses: a result code, its message and the transaction id (empty when not sent). */
interface ApiResponse {
    val code: String
    val message: String
    val tid: String get() = ""

    /** The server answers "00" when the call succeeded. */
    fun isSuccess(): Boolean = code == "00"
}
