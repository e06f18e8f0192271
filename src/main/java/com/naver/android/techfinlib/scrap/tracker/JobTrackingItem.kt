/*
 * Holds one job's tracking snapshot, which JobReport turns into text and report handlers publish.
 */
package com.naver.android.techfinlib.scrap.tracker

import com.naver.android.techfinlib.scrap.FinJobId

/**
 * State starts as SUCCESS; JobReport pairs records in list order and totals from first to last.
 */
data class JobTrackingItem(
    val jobId: FinJobId,
    val jobName: String,
    val records: MutableList<JobTrackingRecord> = mutableListOf(),
    var state: TrackedJobState = TrackedJobState.SUCCESS
)
