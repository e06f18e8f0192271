/*
 * Identifies a financial institution by id, display name and type.
 */
package com.naver.android.techfinlib.scrap

data class FinCorpId(
    val id: String,
    val name: String,
    val type: String
)
