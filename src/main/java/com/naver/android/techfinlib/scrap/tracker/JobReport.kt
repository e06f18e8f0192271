package com.naver.android.techfinlib.scrap.tracker

import androidx.annotation.VisibleForTesting
import com.naver.android.techfinlib.scrap.util.appendNewline
import com.naver.android.techfinlib.scrap.util.formatWithCommas
import javax.inject.Inject
import java.util.LinkedHashMap
import kotlin.math.max
import kotlin.math.min

/**
 * Constructs a formatted text report of job tracking records and calculates total elapsed time.
 *
 * This class processes a series of job tracking records, applying time calculations and
 * appending them to a StringBuilder to create the report. It pairs records by their
 * time-measuring key and accumulates elapsed times per key.
 */
class JobReport @Inject constructor() {
    /**
     * Computes elapsed times for the records in [trackingItem].
     *
     * Records sharing a [JobTrackingRecord.timeMeasuringKey] are paired in order: the first
     * occurrence of a pair is the START, the second the END, and the END gets
     * `max(end.time, start.time) - min(end.time, start.time)`.
     *
     * When the same key closes again, the new END adds the elapsed of the previous END and the
     * previous END is reset to 0, so the latest END holds the accumulated elapsed for the key.
     */
    fun accumulateElapsed(trackingItem: JobTrackingItem) {
        // Keyed by timeMeasuringKey; holds the record still waiting for its END.
        val pendingStarts = LinkedHashMap<String, JobTrackingRecord>()
        val closedEnds = LinkedHashMap<String, JobTrackingRecord>()

        trackingItem.records.forEach { record ->
            val key = record.timeMeasuringKey ?: return@forEach
            // Removing the START means a third record with the same key opens a new pair, so
            // records with one key alternate START, END, START, END.
            val start = pendingStarts.remove(key)
            if (start == null) {
                pendingStarts[key] = record
            } else {
                // Matched an END for this measuring key: carry over the previous END's elapsed.
                val previousEnd = closedEnds.remove(key)
                val carried = previousEnd?.elapsed ?: 0L
                // Zeroing the previous END keeps the running sum in one record; buildReport prints
                // only records with elapsed above 0, so each key's total is shown once.
                previousEnd?.elapsed = 0L
                // Example: START 1000, END 1250 gives 250; a later pair 2000 to 2100 gives 100 +
                // 250 = 350.
                record.elapsed = elapsedSpan(record.time, start.time) + carried
                closedEnds[key] = record
            }
        }
        // Unpaired START records stay pending.
    }

    /**
     * Builds a formatted report string from a job tracking item, appending details of each record
     * along with calculated totals.
     */
    fun buildReport(trackingItem: JobTrackingItem): String {
        val report: StringBuilder = StringBuilder()
        report.append("$reportHeader(${trackingItem.state}) : id ${trackingItem.jobId} ===")
        report.appendNewline()
        report.append("- SDK version : 1.18.1")
        for (record in trackingItem.records) {
            report.appendNewline()
            val group = record.group
            if (group != null) {
                report.append("[$group] : ")
            }
            report.append(record.message)
            // START records, unpaired records and superseded ENDs have elapsed 0 and get no timing
            // suffix.
            if (record.elapsed > 0) {
                report.append(" (${record.timeMeasuringKey} $elapsedLabel : ${record.elapsed.formatWithCommas()} ms)")
            }
        }
        report.appendNewline()
        val total = totalElapsed(trackingItem)
        report.append("$reportFooter (${formatElapsedLine(totalLabel, total)}) ms ===")
        return report.toString()
    }

    @VisibleForTesting
    fun totalElapsed(trackingItem: JobTrackingItem): Long {
        // With fewer than two records there is no span to measure.
        if (trackingItem.records.size < 2) {
            return 0
        }
        val first = trackingItem.records.first()
        val last = trackingItem.records.last()
        // Uses list order rather than the earliest and latest times; elapsedSpan keeps the result
        // non-negative either way.
        return elapsedSpan(first.time, last.time)
    }

    @VisibleForTesting
    fun elapsedSpan(value1: Long, value2: Long): Long {
        // Absolute difference, so argument order does not matter: (1000, 1250) and (1250, 1000)
        // both give 250.
        return max(value1, value2) - min(value1, value2)
    }

    @VisibleForTesting
    fun formatElapsedLine(event: String, timeElapsed: Long): String {
        return "$event Elapsed : ${timeElapsed.formatWithCommas()}"
    }

    companion object {
        @VisibleForTesting
        val reportHeader: String = "=== Job report"

        @VisibleForTesting
        val reportFooter: String = "=== End of Job report"

        @VisibleForTesting
        val totalLabel: String = "Total"

        @VisibleForTesting
        val elapsedLabel: String = "Elapsed"

        @VisibleForTesting
        val minRecordCount: Int = 2

        @VisibleForTesting
        val pairStep: Int = 1
    }
}
