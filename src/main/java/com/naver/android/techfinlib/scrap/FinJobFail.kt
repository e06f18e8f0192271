/*
 * A failed FinJobResult that carries the job's id and the error.
 */
package com.naver.android.techfinlib.scrap

data class FinJobFail(
    override val jobId: FinJobId,
    val throwable: Throwable
) : FinJobResult<Nothing>()
