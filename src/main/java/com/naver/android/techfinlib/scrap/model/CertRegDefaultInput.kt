/*
 * Certificate registration input carrying only the number and the certificate, with Gson writing
 * each property under its annotated key.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class CertRegDefaultInput(
        @SerializedName("\uc8fc\ubbfc\uc0ac\uc5c5\uc790\ubc88\ud638") override val rrn: String,
        @SerializedName("\uc778\uc99d\uc11c") override val certInfo: LoginCert): CertRegInput
