/*
 * Holds the string codes for payment screens, each entry carrying one fixed code. The dynamic and
 * overseas entries are complete codes, while cpmPrefix and cpmNaverpayBalance are fragments joined
 * around a page code.
 */
package com.pririnor.welritec.payments.core.analytics

enum class WelriTecPaymentsLcsCode(
    val code: String
) {
    /**
     * Entry names differ from their codes in case and separators, so a lookup must compare code,
     * not name.
     */
    dynamicMpmOrderSheet("dynamicmpm/orderSheet"),
    dynamicMpmComplete("dynamicmpm/complete"),
    dynamicMpmManageCards("dynamicmpm/manageCards"),
    dynamicMpmCompleteDraw("dynamicmpm/completeDraw"),
    dynamicMpmCompleteDrawBonus("dynamicmpm/completeDrawBonus"),
    overseasMpmPriceInput("overseasmpm/priceInput"),
    overseasMpmOrderSheet("overseasmpm/orderSheet"),
    overseasMpmComplete("overseasmpm/complete"),
    overseasMpmCompleteDraw("overseasmpm/completeDraw"),
    overseasMpmCompleteDrawBonus("overseasmpm/completeDrawBonus"),
    // The point sheet's code is cpmPrefix + the screen's page code + cpmNaverpayBalance, e.g.
    // cpm/home/naverpayBalance.
    cpmPrefix("cpm/"),
    cpmNaverpayBalance("/naverpayBalance"),
}
