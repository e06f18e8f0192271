/*
 * Two plain values, ALL and ONE, with no codes or labels attached.
 */
package com.naver.android.techfinlib.scrap

enum class NpkiRegister {
    ALL,
    ONE;

}
