/*
 * Holds the Korean labels for personal and corporate card types as constants.
 */
package com.naver.android.techfinlib.scrap

internal class CardType2() {
    companion object {
        const val PERSONAL_CARD = "개인카드"
        const val CORPORATE_CARD = "법인카드"
    }
}
