/*
 * Gson-serialized scrape request holding module, class, job and a generic input, with the
 * serialized Module name worked out at construction.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.common.ServerUrls

import com.google.gson.annotations.SerializedName

class ScrapRequest<T>(
    val _module: String,
    @SerializedName("Class") val classNm: String,
    @SerializedName("Job") val job: String,
    @SerializedName("Input") var input: T
) {
    // staging setups address the module under the "naverSS/" prefix
    @SerializedName("Module")
    val module = if (ServerUrls.isSolledorStagingSetting) "naverSS/$_module" else _module
}
