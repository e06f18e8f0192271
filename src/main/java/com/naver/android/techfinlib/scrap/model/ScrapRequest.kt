package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.common.ServerUrls

import ss.c_2

/**
 * Pass the bare module name; the staging prefix is added once, at construction.
 */
class ScrapRequest<T>(
    val _module: String,
    @c_2("Class") val classNm: String,
    @c_2("Job") val job: String,
    @c_2("Input") var input: T
) {
    // staging setups address the module under the "naverSS/" prefix
    @c_2("Module")
    val module = if (ServerUrls.isSolledorStagingSetting()) "naverSS/$_module" else _module
}
