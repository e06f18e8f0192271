/*
 * These are the messages JobTracker posts to itself, one for each public operation. Each one
 * carries the ids and data its apply step needs, and onMessage dispatches on the subclass.
 */
package com.naver.android.techfinlib.scrap.tracker

import com.naver.android.techfinlib.scrap.FinJobId

sealed class JobTrackerAction {
    class RegisterJobAction(val jobId: FinJobId, val jobName: String) : JobTrackerAction()

    class LinkJobAction(val hostJobId: FinJobId, val clientJobId: FinJobId) : JobTrackerAction()

    /**
     * group receives the tag given to log, which is empty by default, and becomes the group of the
     * record.
     */
    class ReportJobAction(
        val jobId: FinJobId,
        val message: String,
        val group: String,
        val timeMeasuringKey: String?
    ) : JobTrackerAction()

    class SetJobStateAction(val jobId: FinJobId, val state: TrackedJobState) : JobTrackerAction()

    class FinishJobAction(val jobId: FinJobId) : JobTrackerAction()
}
