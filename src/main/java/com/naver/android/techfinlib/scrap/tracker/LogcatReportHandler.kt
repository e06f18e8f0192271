package com.naver.android.techfinlib.scrap.tracker

import android.util.Log

/**
 * Built-in handler that emits tracking reports to Android Logcat.
 */
public class LogcatReportHandler : ReportHandler {
    override suspend fun publish(item: JobTrackingItem, report: String) {
        // Any non-success state logs at warning level; both branches use the same FinScrap tag.
        if (item.state.isSuccess) {
            Log.i("FinScrap", "Job tracking report\n$report")
        } else {
            Log.w("FinScrap", "Job tracking report\n$report")
        }
    }
}
