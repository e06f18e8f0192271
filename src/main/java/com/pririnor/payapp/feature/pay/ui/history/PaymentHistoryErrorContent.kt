package com.pririnor.payapp.feature.pay.ui.history

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.pay.ui.PayUiResources

/** 에러 상태에 대한 UI 리소스 모델 */
sealed class PaymentHistoryErrorContent(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    data object NetworkUnavailableError : PaymentHistoryErrorContent(
        rawResId = PayUiResources.StyleResourceIds.networkUnavailableError,
        titleResId = PayUiResources.ResourceIds.networkUnavailableErrorTitle,
        descResId = PayUiResources.ResourceIds.networkUnavailableErrorDesc,
        buttonLabelResId = PayUiResources.ResourceIds.errorButtonLabel,
    )

    data object TemporaryError : PaymentHistoryErrorContent(
        rawResId = PayUiResources.StyleResourceIds.temporaryError,
        titleResId = PayUiResources.ResourceIds.temporaryErrorTitle,
        descResId = PayUiResources.ResourceIds.temporaryErrorDesc,
        buttonLabelResId = PayUiResources.ResourceIds.errorButtonLabel,
    )
}
