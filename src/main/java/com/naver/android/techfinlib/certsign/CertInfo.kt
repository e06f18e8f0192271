/*
 * Gson-mapped pair of a certificate's subject DN and policy OID.
 */
package com.naver.android.techfinlib.certsign

import com.google.gson.annotations.SerializedName

data class CertInfo(
    @SerializedName("subjectDN") val subjectDN: String,
    @SerializedName("policyOid") val policyOid: String
)
