/*
 * Four-field request payload; each field has a default, so callers may omit any.
 */
package com.naver.android.techfinlib.model

data class AgreePolicyTermsRequest(
    val serviceType: String = "css-service",
    val category: String = "scrap",
    val payMemberNo: Int = 0,
    val ndi: String = ""
)
