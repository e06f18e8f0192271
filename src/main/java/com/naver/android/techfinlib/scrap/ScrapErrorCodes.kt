/*
 * String constants for scrap error codes, each named by its number.
 */
package com.naver.android.techfinlib.scrap

object ScrapErrorCodes {
    const val CODE_900 = "900"
    const val CODE_902 = "902"
    const val CODE_910 = "910"
    const val CODE_911 = "911"
    const val CODE_912 = "912"
}
