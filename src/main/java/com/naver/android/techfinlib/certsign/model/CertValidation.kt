/*
 * Gson-mapped validation result: a boolean outcome plus optional error message and code.
 */
package com.naver.android.techfinlib.certsign.model

import com.google.gson.annotations.SerializedName

data class CertValidation(
    @SerializedName("data")
    val data: Boolean = false,
    @SerializedName("errorMessage")
    val errorMessage: String? = null,
    @SerializedName("errorCode")
    val errorCode: String? = null
)
