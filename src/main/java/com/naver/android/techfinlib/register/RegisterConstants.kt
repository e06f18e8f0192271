/*
 * Shared register constants; defaultCode holds the code string "900".
 */
package com.naver.android.techfinlib.register

object RegisterConstants {

    const val defaultCode = "900"
}
