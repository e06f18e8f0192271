package com.naver.android.techfinlib.scrap.model

import ss.JsonName

/**
 * All fields are nullable and mutable, so this can start empty and be filled later.
 */
data class CardCertAddInput (
    @JsonName("주민등록번호") var personNumber : String? = null,
    @JsonName("카드번호") var cardNumber : String? = null,
    @JsonName("인증서") var certInfo : LoginCert? = null
)
