/*
 * Turns coupon widget provider callbacks into one-time WorkManager requests and runs them through
 * the shared widget sync worker. Each companion entry point first ensures a unique long-delayed
 * placeholder request exists. It then enqueues a `CouponWidgetSyncWorker` whose input Data names
 * the operation and carries the widget ids and, where relevant, the size flag. Update-all requests
 * are throttled by `shouldSync` against the shared `lastSyncTimestamps` map. Update and
 * options-changed work waits for a connected network, while delete work has no constraint. On the
 * instance side, the three overridden operations each forward to a `CouponWidgetSyncHelper` built
 * from the application context.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.syncwork

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pririnor.payapp.common.app.widget.appwidget.WidgetDummyWorker
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSyncWorker
import com.pririnor.payapp.common.extension.toBundlePackMap
import com.pririnor.payapp.core.extension.getJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CouponWidgetSyncWorker(context: Context, params: WorkerParameters) :
    WidgetSyncWorker(context, params) {

    companion object {
        /*
         * The coupon widget providers call these; isMain tells the main provider from the backup one
         * and travels as the size flag.
         */
        fun onEnabled(context: Context) = scheduleDummyWorker(context)

        fun onOptionsChanged(context: Context, appWidgetId: Int, newOptions: Bundle, isMain: Boolean) =
            enqueueOptionsChanged(context, appWidgetId, newOptions, isMain)

        fun onWidgetsUpdated(context: Context, appWidgetIds: IntArray, isMain: Boolean) =
            enqueueUpdateAll(context, appWidgetIds, isMain)

        fun onWidgetsDeleted(context: Context, appWidgetIds: IntArray, isMain: Boolean) =
            enqueueDelete(context, appWidgetIds, isMain)

        /**
         * Delete work has no network constraint, so it can run offline; its input holds only the
         * operation and the ids.
         */
        fun enqueueDelete(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) {
            scheduleDummyWorker(context)

            val dataBuilder = Data.Builder()
                .putString("key_sync_op", "sync_op_delete")
                .putIntArray("key_appwidget_ids", appWidgetIds)

            val requestBuilder: OneTimeWorkRequest.Builder =
                OneTimeWorkRequestBuilder<CouponWidgetSyncWorker>()
                    .setInputData(dataBuilder.build())

            val worker = requestBuilder.build()

            WorkManager.getInstance(context).enqueue(worker)
        }

        fun enqueueUpdateAll(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) {
            // Bail out unless WidgetSyncWorker allows a sync for these ids
            if (!WidgetSyncWorker.shouldSync(lastSyncTimestamps, appWidgetIds)) return

            // The placeholder is scheduled only after the throttle check passes, so a skipped
            // update enqueues nothing at all.
            scheduleDummyWorker(context)

            val dataBuilder = Data.Builder()
                .putString("key_sync_op", "sync_op_update_all")
                .putIntArray("key_appwidget_ids", appWidgetIds)
                .putBoolean("key_is_large_widget", isLargeWidget)

            // With a CONNECTED constraint, WorkManager holds the request until a network is
            // available.
            val requestBuilder: OneTimeWorkRequest.Builder =
                OneTimeWorkRequestBuilder<CouponWidgetSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setInputData(dataBuilder.build())

            val worker = requestBuilder.build()

            WorkManager.getInstance(context).enqueue(worker)
        }

        fun enqueueOptionsChanged(
            context: Context,
            appWidgetId: Int,
            newOptions: Bundle,
            isLargeWidget: Boolean
        ) {
            scheduleDummyWorker(context)

            val requestBuilder: OneTimeWorkRequest.Builder =
                OneTimeWorkRequestBuilder<CouponWidgetSyncWorker>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )

            // Data cannot hold a Bundle, so the options are converted to a map and stored as one
            // JSON string.
            val friendNewWidgetOptions = newOptions.toBundlePackMap()

            val dataBuilder = Data.Builder()
                .putString("key_sync_op", "sync_op_appwidget_option_changed")
                .putInt("key_appwidget_id", appWidgetId)
                .putBoolean("key_is_large_widget", isLargeWidget)
                .putString(
                    "key_new_widget_options",
                    getJson().encodeToString(friendNewWidgetOptions)
                )

            val worker = requestBuilder.setInputData(dataBuilder.build()).build()
            WorkManager.getInstance(context).enqueue(worker)
        }

        /**
         * Keyed by List<Int> rather than IntArray, so two calls with the same ids in the same
         * order find the same entry; here it is only passed to `shouldSync`.
         */
        private val lastSyncTimestamps = ConcurrentHashMap<List<Int>, Long>()

        // Enqueues a placeholder work request with a 50-year delay, kept if one is already queued
        fun scheduleDummyWorker(context: Context) {
            // The unique name is shared with `cancelDummyWorker`. With KEEP, repeated calls leave
            // an existing request and its delay as they are.
            val workName = "payapp_widget_sync_dummy_worker"
            WorkManager.getInstance(context).let { workManager ->
                workManager.enqueueUniqueWork(
                    workName,
                    ExistingWorkPolicy.KEEP,
                    OneTimeWorkRequestBuilder<WidgetDummyWorker>()
                        .setInitialDelay(
                            50 * 365L,
                            TimeUnit.DAYS
                        )
                        .build()
                )
            }
        }

        fun cancelDummyWorker(context: Context) {
            // Cancels by the same unique name; the next entry-point call schedules a fresh
            // placeholder.
            val workName = "payapp_widget_sync_dummy_worker"
            WorkManager.getInstance(context).apply {
                cancelUniqueWork(workName)
            }
        }
    }

    override fun getWorkerName() = "CouponWidgetSyncWorker"

    /**
     * Each worker instance builds its own helper when it is constructed.
     */
    private val helper = CouponWidgetSyncHelper(applicationContext)

    /**
     * Both the ids and the size flag are passed through unchanged.
     */
    override suspend fun onAppWidgetsUpdated(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        helper.onUpdate(appWidgetIds, isLargeWidget)
    }

    override suspend fun onAppWidgetsDeleted(appWidgetIds: IntArray) {
        helper.onDelete(appWidgetIds)
    }

    override suspend fun onAppWidgetOptionsChanged(
        appWidgetId: Int,
        newOptions: Bundle,
        isLargeWidget: Boolean
    ) {
        // The options arrive here as a Bundle and go to the helper as-is.
        helper.onAppWidgetOptionChanged(appWidgetId, newOptions, isLargeWidget)
    }
}
