/*
 * A successful FinJobResult that holds the raw response and the parsed data.
 */
package com.naver.android.techfinlib.scrap

data class FinJobSuccess<out T>(
    override val jobId: FinJobId,
    val rawData: String,
    val data: T
) : FinJobResult<T>()
