/*
 * Closed set of error screen variants, each bundling a raw resource with title, description and
 * button label strings.
 */
package app.ui.lifecycle

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import coupon.ui.R

/**
 * Each default of zero is an unset resource id; every subclass here sets all four.
 */
sealed class ErrorState(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object DataLoadingError : ErrorState(
        rawResId = R.raw.data_error,
        titleResId = R.string.DATA_ERROR_TITLE,
        descResId = R.string.DATA_ERROR_DESC,
        buttonLabelResId = R.string.RETRY_BUTTON,
    )

    data object NetworkUnavailableError : ErrorState(
        rawResId = R.raw.network_error,
        titleResId = R.string.NETWORK_ERROR_TITLE,
        descResId = R.string.NETWORK_ERROR_DESC,
        buttonLabelResId = R.string.RETRY_BUTTON,
    )

    /**
     * Shares the data-error raw resource with DataLoadingError but uses its own title and
     * description.
     */
    data object TemporaryError : ErrorState(
        rawResId = R.raw.data_error,
        titleResId = R.string.TEMPORARY_ERROR_TITLE,
        descResId = R.string.TEMPORARY_ERROR_DESC,
        buttonLabelResId = R.string.RETRY_BUTTON,
    )
}
