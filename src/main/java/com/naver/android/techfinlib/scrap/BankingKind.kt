/*
 * Holds the Korean labels for personal and corporate banking as constants.
 */
package com.naver.android.techfinlib.scrap

internal class BankingKind() {
    companion object {
        const val PERSONAL_BANKING = "개인뱅킹"
        const val CORPORATE_BANKING = "기업뱅킹"
    }
}
