/*
 * Models the wallet's error screens as a closed set of cases, each bundling a raw resource, a
 * title, a description and a button label, so one value is enough to render any case.
 */
package com.pririnor.payapp.feature.wallet.ui.common

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.wallet.ui.R

/**
 * The 0 defaults only apply to a case that omits an argument; both cases here pass all four and
 * share one button label.
 */
internal sealed class WalletErrorState(
    @RawRes val rawResId: Int = 0,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0
) {
    data object NetworkUnavailableError : WalletErrorState(
        rawResId = R.raw.wallet_network_error,
        titleResId = R.string.wallet_network_error_title,
        descResId = R.string.wallet_network_error_description,
        buttonLabelResId = R.string.wallet_error_button_label
    )

    data object TemporaryError : WalletErrorState(
        rawResId = R.raw.wallet_temporary_error,
        titleResId = R.string.wallet_temporary_error_title,
        descResId = R.string.wallet_temporary_error_description,
        buttonLabelResId = R.string.wallet_error_button_label
    )
}
