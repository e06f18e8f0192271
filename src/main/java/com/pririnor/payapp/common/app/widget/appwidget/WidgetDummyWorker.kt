package com.pririnor.payapp.common.app.widget.appwidget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The placeholder work the widget sync workers keep queued (with a delay of about 50 years) so
 * that WorkManager always has pending work; it does nothing when it runs.
 */
class WidgetDummyWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = Result.success()
}
