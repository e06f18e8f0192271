/*
 * Gson-mapped signing result carrying simple and CMS signatures, a random value and the
 * certificate.
 */
package com.naver.android.techfinlib.certsign.model

import com.google.gson.annotations.SerializedName

data class UniSignValue(
    @SerializedName("simpleSign")
    val simpleSign: String,
    @SerializedName("cmsSign")
    val cmsSign: String,
    @SerializedName("random")
    val random: String,
    @SerializedName("cert")
    val cert: String
)
