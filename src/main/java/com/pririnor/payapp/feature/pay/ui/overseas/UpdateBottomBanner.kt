/*
 * Replaces the view model's bottom banner state with the given value.
 */
package com.pririnor.payapp.feature.pay.ui.overseas

private suspend fun SelbeLorViewModel.updateBottomBanner(
    bottomBanner: OverseasBannerState,
) {
    bottomBannerState.value = bottomBanner
}
