package com.naver.android.techfinlib.scrap.tracker

import logging.Logger

/**
 * Built-in handler that forwards tracking reports to `Logger`.
 */
public class AppLogReportHandler : ReportHandler {
    override suspend fun publish(item: JobTrackingItem, report: String) {
        // Successful jobs go out at info level, every other state at debug level.
        if (item.state.isSuccess) {
            Logger.instance.logInfo(report)
        } else {
            Logger.instance.logDebug(report)
        }
    }
}
