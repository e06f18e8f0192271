/*
 * Passes one finished-job report to each added ReportHandler, in the order they were added;
 * addReporter returns this so calls can be chained.
 */
package com.naver.android.techfinlib.scrap.tracker

class CompositeJobTrackingReporter : ReportHandler {
    private val reporters = mutableListOf<ReportHandler>()

    override suspend fun publish(item: JobTrackingItem, report: String) {
        reporters.forEach { it.publish(item, report) }
    }

    fun addReporter(reporter: ReportHandler): CompositeJobTrackingReporter {
        reporters.add(reporter)
        return this
    }
}
