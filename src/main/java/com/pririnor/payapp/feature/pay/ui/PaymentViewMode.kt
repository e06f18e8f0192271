package com.pririnor.payapp.feature.pay.ui

/**
 * How the pay screen's list may scroll while a payment state is shown: freely (VARIABLE), held
 * on the normal view, or held open on the full view.
 */
enum class PaymentViewMode {
    VARIABLE,
    OVERRIDE_NORMAL_VIEW,
    OVERRIDE_FULL_VIEW,
}
