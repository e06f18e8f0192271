package com.pririnor.payapp.feature.pay.ui.common.nearby

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.ui.PayUiResources

/**
 * Android never assigns resource id 0, so a 0 left by a subclass means that part has no resource.
 */
sealed class NearbyErrorMessage(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object TemporaryError : NearbyErrorMessage(
        PayUiResources.StyleResourceIds.errorRaw,
        PayUiResources.ResourceIds.temporaryErrorTitle,
        PayUiResources.ResourceIds.temporaryErrorDescription,
        PayUiResources.ResourceIds.errorButtonLabel,
    )

    data object NetworkUnavailableError : NearbyErrorMessage(
        PayUiResources.StyleResourceIds.networkErrorRaw,
        PayUiResources.ResourceIds.networkUnavailableTitle,
        PayUiResources.ResourceIds.networkUnavailableDescription,
        PayUiResources.ResourceIds.errorButtonLabel,
    )

    /**
     * Empty-result states pass no button label, so buttonLabelResId stays 0.
     */
    data object DomesticEmptyError : NearbyErrorMessage(
        PayUiResources.StyleResourceIds.errorRaw,
        PayUiResources.ResourceIds.domesticEmptyTitle,
        PayUiResources.ResourceIds.domesticEmptyDescription,
    )

    /**
     * The overseas empty state also omits the description and leaves descResId at 0.
     */
    data object OverseasEmptyError : NearbyErrorMessage(
        PayUiResources.StyleResourceIds.errorRaw,
        PayUiResources.ResourceIds.overseasEmptyTitle,
    )
}
