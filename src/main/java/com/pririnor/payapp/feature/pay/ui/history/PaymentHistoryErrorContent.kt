/*
 * Pairs each error state with the raw, title, description and button resources a screen needs, as
 * singleton subclasses of a sealed class so a when over it is exhaustive.
 */
package com.pririnor.payapp.feature.pay.ui.history

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.ui.R

/** 에러 상태에 대한 UI 리소스 모델 */
sealed class PaymentHistoryErrorContent(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object NetworkUnavailableError : PaymentHistoryErrorContent(
        rawResId = R.raw.network_unavailable_error,
        titleResId = R.string.networkUnavailableErrorTitle,
        descResId = R.string.networkUnavailableErrorDesc,
        buttonLabelResId = R.string.errorButtonLabel,
    )

    /**
     * Both cases use the same button label resource, and only the raw and text resources differ.
     */
    data object TemporaryError : PaymentHistoryErrorContent(
        rawResId = R.raw.temporary_error,
        titleResId = R.string.temporaryErrorTitle,
        descResId = R.string.temporaryErrorDesc,
        buttonLabelResId = R.string.errorButtonLabel,
    )
}
