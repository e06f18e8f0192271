package com.naver.android.techfinlib.scrap.tracker

import app.diagnostics.NeloLogger

/**
 * Built-in handler that forwards tracking reports to `NeloLogger`.
 */
public class AppLogReportHandler : ReportHandler {
    override suspend fun publish(item: JobTrackingItem, report: String) {
        // Successful jobs go out at info level, every other state at debug level.
        if (item.state.isSuccess) {
            NeloLogger.instance.logInfo(report)
        } else {
            NeloLogger.instance.logDebug(report)
        }
    }
}
