/*
 * Gson-mapped scrape reply that echoes module, class and job with a typed Output; API_SEQ may be
 * missing, so it is nullable.
 */
package com.naver.android.techfinlib.scrap.model

import com.google.gson.annotations.SerializedName

data class ScrapResponse<T>(
    @SerializedName("Module") val module: String,
    @SerializedName("Class") val classNm: String,
    @SerializedName("Job") val job: String,
    @SerializedName("Output") val output: T,
    @SerializedName("API_SEQ") val apiSeq: String?
)
