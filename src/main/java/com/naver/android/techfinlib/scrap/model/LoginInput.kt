/*
 * Holds login fields that Gson maps to Korean JSON keys. The rrn1 and rrn2 fields are private, so
 * after construction they can only change through the rrn setter.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class LoginInput(
    @SerializedName("로그인방식")
    var type: String,
    @SerializedName("사용자아이디")
    var id: String,
    @SerializedName("사용자비밀번호")
    var pwd: String,
    @SerializedName("인증서")
    var certInfo: LoginCert? = null,
    @SerializedName("주민사업자번호")
    private var rrn1: String? = null,
    @SerializedName("주민등록번호")
    private var rrn2: String? = null,
    @SerializedName("성명")
    var name: String? = null,
    @SerializedName("보안문자")
    var captchar: String? = null,
    @SerializedName("로그인구분")
    var clazz: String? = null,
    @SerializedName("인증서등록")
    var registerCert: String? = null,
) {
    // Setting rrn also fills both serialized rrn fields
    var rrn: String? = null
        set(value) {
            field = value
            // Assigning null clears both serialized fields, and a value given to the constructor
            // for either field is overwritten on the next rrn assignment.
            rrn1 = value
            rrn2 = value
        }
}
