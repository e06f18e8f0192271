package com.pririnor.payapp.common.compose

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The error card (ErrorScreen) under the parameter names the wallet's remit module passes; a
 * subTitleLabel of 0 leaves the description out.
 */
@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    @RawRes lottieRaw: Int,
    @StringRes titleTextRes: Int,
    @StringRes subTitleLabel: Int,
    @StringRes buttonLabelId: Int,
    onTryAgainClicked: () -> Unit,
) {
    ErrorScreen(
        modifier = modifier,
        animationRes = lottieRaw,
        titleRes = titleTextRes,
        descriptionRes = subTitleLabel,
        buttonRes = buttonLabelId,
        onRetryButtonClick = onTryAgainClicked,
    )
}
