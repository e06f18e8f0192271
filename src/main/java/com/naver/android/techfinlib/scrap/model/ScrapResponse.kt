package com.naver.android.techfinlib.scrap.model

import ss.c_2

data class ScrapResponse<T>(
    @c_2("Module") val module: String,
    @c_2("Class") val classNm: String,
    @c_2("Job") val job: String,
    @c_2("Output") val output: T,
    @c_2("API_SEQ") val apiSeq: String?
)
