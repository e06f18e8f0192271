/*
 * Currency codes with a display label; only KRW is defined so far.
 */
package com.naver.android.techfinlib.scrap

enum class CurrencyCode(val code: String, val desc: String) {
    KRW("KRW", "원");
}
