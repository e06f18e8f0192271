/*
 * Sends each record of a finished job that has a positive elapsed time and was timed under the
 * "ScrapJobDispatcher" key to the analytics tracker as a timed event, named by the job's corp id
 * and job name.
 */
package com.naver.android.techfinlib.scrap.tracker

import com.naver.android.techfinlib.common.AnalyticsTrackerHolder

class DispatcherTimingReporter : ReportHandler {

    override suspend fun publish(item: JobTrackingItem, report: String) {
        val targets = item.records.filter { it.elapsed > 0L && it.timeMeasuringKey == "ScrapJobDispatcher" }
        // Nothing is sent while AnalyticsTrackerHolder holds no tracker.
        targets.forEach { record ->
            AnalyticsTrackerHolder.value?.trackTimedEvent(
                "TECHFIN",
                item.jobId.sessionKey.finCorpId.name,
                item.jobName,
                record.elapsed
            )
        }
    }
}
