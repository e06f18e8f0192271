package com.pririnor.welritec.payments.core.dialog

/**
 * What the point and bank account sheet shows: the point and money balances only, the bank
 * accounts only, or both.
 */
enum class WelriTecPaymentsPointInfoBottomSheetType {
    ONLY_POINT,
    ONLY_ACCOUNT,
    POINT_AND_ACCOUNT,
}
