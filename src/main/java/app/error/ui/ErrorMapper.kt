/*
 * Maps any Throwable to an ErrorState: IOException becomes NetworkUnavailableError, while the
 * request-limit exception and all other errors become TemporaryError.
 */
package app.error.ui

import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import java.io.IOException

object ErrorMapper {
    fun toErrorState(throwable: Throwable): ErrorState = when (throwable) {
        is HttpRequestLimitException -> ErrorState.TemporaryError
        is IOException -> ErrorState.NetworkUnavailableError
        else -> ErrorState.TemporaryError
    }
}
