package com.pririnor.welritec.payments.mpm.ui.adapter

/**
 * What a tap on the point card's bank account row does.
 */
enum class MpmPointClickType {
    NONE,
    ACCOUNT_LIST,
    ADD_ACCOUNT,
    OPENBANKING_AGREEMENT,
}
