package com.naver.android.techfinlib.scrap.model

import ss.c_2

/**
 * Mutable fields, each defaulting to an empty string until set.
 */
data class LoginCert(
    @c_2("이름")
    var name: String = "",
    @c_2("만료일자")
    var expiredt: String = "",
    @c_2("비밀번호")
    var pwd: String = ""
)
