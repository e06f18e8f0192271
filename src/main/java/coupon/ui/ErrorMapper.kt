package coupon.ui

import app.ui.lifecycle.ErrorState
import java.io.IOException

internal object ErrorMapper {
    /**
     * Only IOException counts as a network error; any other failure shows the data-loading error
     * message.
     */
    fun mapError(throwable: Throwable): ErrorState = when (throwable) {
        is IOException -> ErrorState.NetworkUnavailableError
        else -> ErrorState.DataLoadingError
    }
}
