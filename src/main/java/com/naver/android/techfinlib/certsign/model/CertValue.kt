/*
 * Gson-mapped certificate summary holding subject name, policy, issuing organization and expiry
 * date as strings.
 */
package com.naver.android.techfinlib.certsign.model

import com.google.gson.annotations.SerializedName

data class CertValue(
    @SerializedName("subjectName")
    val subjectName: String,
    @SerializedName("policy")
    val policy: String,
    @SerializedName("issuerOrg")
    val issuerOrg: String,
    @SerializedName("expiryDate")
    val expiryDate: String
)
