/*
 * Gson-mapped input of a person number, a card number and a LoginCert, all mutable and defaulting
 * to null.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class CardCertAddInput (
    @SerializedName("주민등록번호") var personNumber : String? = null,
    @SerializedName("카드번호") var cardNumber : String? = null,
    @SerializedName("인증서") var certInfo : LoginCert? = null
)
