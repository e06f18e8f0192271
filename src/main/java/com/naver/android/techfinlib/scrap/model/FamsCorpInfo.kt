/*
 * Immutable corporation record; every field must be given at construction.
 */
package com.naver.android.techfinlib.scrap.model

data class FamsCorpInfo constructor(
    val corpId: String,
    val corpType: String,
    val corpName: String,
    val odr: Int,
    val solledorCode: String
)
