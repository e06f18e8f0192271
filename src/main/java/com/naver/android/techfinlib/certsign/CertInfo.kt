package com.naver.android.techfinlib.certsign

import ss.c_2

/**
 * Both fields are non-null, and equality and hashCode compare subjectDN and policyOid.
 */
data class CertInfo(
    @c_2("subjectDN") val subjectDN: String,
    @c_2("policyOid") val policyOid: String
)
