/*
 * Groups the animation and text resource ids for each error or empty state of the nearby merchant
 * list into a fixed set of singleton cases that screens read through four properties.
 */
package com.pririnor.payapp.feature.pay.ui.common.nearby

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.ui.R

/**
 * Every id defaults to 0, so a case that leaves out trailing arguments keeps those ids at 0.
 */
sealed class NearbyErrorMessage(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object TemporaryError : NearbyErrorMessage(
        R.raw.error_raw,
        R.string.temporaryErrorTitle,
        R.string.temporaryErrorDescription,
        R.string.errorButtonLabel,
    )

    /**
     * ErrorBottomNearbyMerchantListScreen picks this case for an IOException and TemporaryError
     * for any other throwable.
     */
    data object NetworkUnavailableError : NearbyErrorMessage(
        R.raw.network_error_raw,
        R.string.networkUnavailableTitle,
        R.string.networkUnavailableDescription,
        R.string.errorButtonLabel,
    )

    /**
     * Gives no button label, so buttonLabelResId stays 0.
     */
    data object DomesticEmptyError : NearbyErrorMessage(
        R.raw.error_raw,
        R.string.domesticEmptyTitle,
        R.string.domesticEmptyDescription,
    )

    /**
     * Sets only the animation and title, so the description and button ids stay 0.
     */
    data object OverseasEmptyError : NearbyErrorMessage(
        R.raw.error_raw,
        R.string.overseasEmptyTitle,
    )
}
