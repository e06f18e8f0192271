/*
 * Kinds of card in the MPM domain, with NPAY_PREPAID apart from PREPAID.
 */
package com.pririnor.welritec.payments.mpm.domain.entity

enum class CardType {
    CREDIT,
    DEBIT,
    PREPAID,
    NPAY_PREPAID,
    UNKNOWN,
}
