/*
 * Lists other transport apps, each with a string resource for the bottom sheet title and an
 * Android package name. The two constants differ in checkInstallation: it is false for the first
 * and true for the second.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import androidx.annotation.StringRes
import com.pririnor.payapp.R

enum class ThirdPartyTransportApp(
    @StringRes val displayTitle: Int,
    val packageName: String,
    val checkInstallation: Boolean
) {
    SAMSUNG_WALLET(
        displayTitle = R.string.welritec_payments_transport_hce_bottom_sheet_samsungwallet,
        packageName = "com.samsung.android.spay",
        checkInstallation = false
    ),
    T_MONEY(
        displayTitle = R.string.welritec_payments_transport_hce_bottom_sheet_tmoney,
        packageName = "com.lgt.tmoney",
        checkInstallation = true
    )
}
