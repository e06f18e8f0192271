/*
 * Mutable login-certificate record; Gson maps Korean JSON keys onto name, expiredt and pwd.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class LoginCert(
    @SerializedName("이름")
    var name: String = "",
    @SerializedName("만료일자")
    var expiredt: String = "",
    @SerializedName("비밀번호")
    var pwd: String = ""
)
