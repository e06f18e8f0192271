/*
 * Represents a call outcome as a success body, a decoded error body with its HTTP status, an I/O
 * failure, or any other failure.
 */
package remote.response

import java.io.IOException

sealed class ApiResult<out T : Any, out U : Any> {
    data class Success<T : Any>(val body: T) : ApiResult<T, Nothing>()

    data class ApiError<U : Any>(val body: U, val code: Int) :
        ApiResult<Nothing, U>()

    data class NetworkError(val cause: IOException) : ApiResult<Nothing, Nothing>()

    data class InternalError(val cause: Throwable?) : ApiResult<Nothing, Nothing>()
}
