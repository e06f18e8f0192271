package app.ui.lifecycle

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import coupon.ui.AppResources.AppRawResources
import coupon.ui.AppResources.AppStringIds

/**
 * The default of 0 is not a valid resource ID, so a subclass must pass every resource it shows.
 */
sealed class ErrorState(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object DataLoadingError : ErrorState(
        rawResId = AppRawResources.DATA_ERROR,
        titleResId = AppStringIds.DATA_ERROR_TITLE,
        descResId = AppStringIds.DATA_ERROR_DESC,
        buttonLabelResId = AppStringIds.RETRY_BUTTON,
    )

    data object NetworkUnavailableError : ErrorState(
        rawResId = AppRawResources.NETWORK_ERROR,
        titleResId = AppStringIds.NETWORK_ERROR_TITLE,
        descResId = AppStringIds.NETWORK_ERROR_DESC,
        buttonLabelResId = AppStringIds.RETRY_BUTTON,
    )

    /**
     * This reuses the data-error animation but has its own title and description.
     */
    data object TemporaryError : ErrorState(
        rawResId = AppRawResources.DATA_ERROR,
        titleResId = AppStringIds.TEMPORARY_ERROR_TITLE,
        descResId = AppStringIds.TEMPORARY_ERROR_DESC,
        buttonLabelResId = AppStringIds.RETRY_BUTTON,
    )
}
