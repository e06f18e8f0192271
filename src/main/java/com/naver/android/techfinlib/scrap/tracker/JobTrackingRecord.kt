package com.naver.android.techfinlib.scrap.tracker

/**
 * Granular tracking entry for a job execution step.
 *
 * @property message Tracking message.
 * @property group Tracking group label used to classify the record.
 * @property time Event timestamp in epoch milliseconds.
 * @property timeMeasuringKey Key pairing start and end records for elapsed measurement.
 * @property elapsed Computed elapsed time in milliseconds when a matching start record exists.
 */
data class JobTrackingRecord(
    val message: String,
    val group: String? = null,
    val time: Long = System.currentTimeMillis(),
    val timeMeasuringKey: String? = null,
    var elapsed: Long = 0L
)
