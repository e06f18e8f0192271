/*
 * Scrap failure with code NF000001 whose fixed message ends with the caller's detail.
 */
package com.naver.android.techfinlib.scrap

class InvalidJobCredentialException(message: String) : ScrapException(
    "NF000001",
    "본 단말에 연결되어 있지 않은 기관입니다.\n다시 연결해 주시기 바랍니다., $message")
