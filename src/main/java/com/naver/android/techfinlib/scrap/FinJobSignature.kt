/*
 * Pairs a job type with a product key, which is empty by default.
 */
package com.naver.android.techfinlib.scrap

data class FinJobSignature(
    val jobType: FinJobType,
    val productKey: String = ""
)
