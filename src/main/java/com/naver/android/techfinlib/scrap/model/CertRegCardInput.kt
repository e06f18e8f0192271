/*
 * Certificate registration input that also carries a card number.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

/**
 * Gson writes each property under its annotated key; cardNumber defaults to an empty string when
 * not passed.
 */
data class CertRegCardInput(
        @SerializedName("\uc8fc\ubbfc\ub4f1\ub85d\ubc88\ud638") override val rrn: String,
        @SerializedName("\uc778\uc99d\uc11c") override val certInfo: LoginCert,
        @SerializedName("\uce74\ub4dc\ubc88\ud638") val cardNumber: String = ""): CertRegInput
