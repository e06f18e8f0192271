package failure

/** The pay API's response envelope: a result code and message around the result. */
interface ApiResponse<T> {
    val code: String
    val message: String
    val result: T

    /** The server answers "00" when the call succeeded. */
    fun isValid(): Boolean = code == "00"
}
