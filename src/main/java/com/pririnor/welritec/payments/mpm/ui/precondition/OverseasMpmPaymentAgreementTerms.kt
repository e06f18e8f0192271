package com.pririnor.welritec.payments.mpm.ui.precondition

/**
 * One of the overseas payment terms listed in the agreement sheet; its title is what the list
 * shows and the item is handed back when the user taps it.
 */
data class OverseasMpmPaymentAgreementTerms(
    val title: String,
)
