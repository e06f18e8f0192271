package com.pririnor.payapp.common.tab

/**
 * The screens of the payment tab's pager, as the tab event bus names them.
 */
enum class TabScreen {
    PAY,
    MST,
    COUPON,
    MEMBERSHIP,
}
