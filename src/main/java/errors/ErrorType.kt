package errors

/**
 * What an error view says went wrong.
 */
sealed class ErrorType {
    /** The request limit was reached. */
    data object TooManyRequests : ErrorType()

    /** The server's [message], or the common error message when there is none. */
    data class Message(val message: String?) : ErrorType()

    data object Network : ErrorType()
}
