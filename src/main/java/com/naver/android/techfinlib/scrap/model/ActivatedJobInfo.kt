/*
 * Pairs a FinJob with the number of times it has been retried.
 */
package com.naver.android.techfinlib.scrap.model

import com.naver.android.techfinlib.scrap.job.FinJob

data class ActivatedJobInfo(
    val job: FinJob<Any>,
    val retryCount: Int
)
