package com.naver.android.techfinlib.scrap.tracker

/**
 * Publishes one finished job report.
 */
public interface ReportHandler {
    /**
     * Publishes one report for the given tracking snapshot.
     *
     * @param item Tracking snapshot for one scrap job.
     * @param report Full report text prepared for the consumer.
     */
    public suspend fun publish(item: JobTrackingItem, report: String)
}
