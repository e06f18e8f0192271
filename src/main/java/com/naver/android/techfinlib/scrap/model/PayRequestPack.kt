/*
 * Wraps the account list that Gson reads or writes under the key accList.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.model.PayAccountInfo

import com.google.gson.annotations.SerializedName

data class PayRequestPack(
    @SerializedName("accList")
    val data: List<PayAccountInfo>,
)
