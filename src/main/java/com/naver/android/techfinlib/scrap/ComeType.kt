/*
 * Money direction of a transaction, each value carrying a code and label.
 */
package com.naver.android.techfinlib.scrap

enum class ComeType(
    val code: String,
    val desc: String
) {
        INCOME("income","입금"),
        OUTCOME("outcome","출금");
}
