/*
 * Schedules and runs WorkManager jobs that keep the membership home-screen widgets in sync. Widget
 * providers call the companion entry points, and these enqueue a one-time
 * MembershipWidgetSyncWorker. Its input data names the operation and carries the widget ids, the
 * options and the size flag. When the job runs, each overridden callback passes its arguments
 * straight to MembershipWidgetSyncHelper. Every enqueue first makes sure that one long-delayed
 * unique dummy job is pending, and full updates are throttled through a process-wide map of last
 * sync times.
 */
package com.pririnor.payapp.feature.membership.ui.widget.syncwork

import android.content.Context
import android.os.Bundle
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pririnor.payapp.common.app.widget.appwidget.WidgetDummyWorker
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSyncWorker
import com.pririnor.payapp.common.extension.BundlePack
import com.pririnor.payapp.common.extension.toBundlePackMap
import com.pririnor.payapp.core.extension.getJson
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class MembershipWidgetSyncWorker(
    context: Context,
    params: WorkerParameters,
) : WidgetSyncWorker(context, params) {

    /**
     * Built from applicationContext rather than the constructor context, and each worker instance
     * gets its own helper.
     */
    private val helper = MembershipWidgetSyncHelper(applicationContext)

    override fun getWorkerName(): String = "MembershipSyncWorker"

    override suspend fun onAppWidgetsUpdated(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        helper.onUpdateAll(appWidgetIds, isLargeWidget)
    }

    override suspend fun onAppWidgetOptionsChanged(appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) {
        helper.onAppWidgetOptionsChanged(appWidgetId, newOptions, isLargeWidget)
    }

    override suspend fun onAppWidgetsDeleted(appWidgetIds: IntArray) {
        helper.onDelete(appWidgetIds)
    }

    /**
     * handleEnabled only schedules the dummy job, while the other handle functions and
     * enqueueUpdate just forward to the matching enqueue function.
     */
    companion object {
        /*
         * The membership widget providers call these.
         */
        fun handleEnabled(context: Context) = enqueueDummyWork(context)

        fun handleOptionsChanged(context: Context, appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) =
            enqueueOptionsChanged(context, appWidgetId, newOptions, isLargeWidget)

        fun handleWidgetsDeleted(context: Context, appWidgetIds: IntArray) = enqueueDelete(context, appWidgetIds)

        fun enqueueUpdate(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) =
            enqueueUpdateAll(context, appWidgetIds, isLargeWidget)

        /**
         * The map is shared by every call in the process and is lost when the process dies. Keys
         * are lists because a List compares by content while an IntArray compares by identity, so
         * ids [3, 7] from two calls land on the same entry. ConcurrentHashMap lets callers on
         * different threads use it at once.
         */
        private val lastSyncTimes = ConcurrentHashMap<List<Int>, Long>()

        fun enqueueUpdateAll(
            context: Context,
            appWidgetIds: IntArray,
            isLargeWidget: Boolean,
        ) {
            // 최근 마지막 갱신 후 Sync 이력이 있을 경우 워커 실행 안함
            if (!WidgetSyncWorker.shouldSync(lastSyncTimes, appWidgetIds)) {
                // Returning here also skips the dummy job, so nothing is enqueued at all.
                return
            }
            // With KEEP, this call does nothing once the dummy job already exists.
            enqueueDummyWork(context)
            // The job waits until a network connection is available, and the op string marks it as
            // a full update of the given ids.
            val request = OneTimeWorkRequestBuilder<MembershipWidgetSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_update_all")
                        .putIntArray("key_appwidget_ids", appWidgetIds)
                        .putBoolean("key_is_large_widget", isLargeWidget)
                        .build(),
                ).build()
            WorkManager.getInstance(context)
                .enqueue(request)
        }

        /**
         * Unlike enqueueUpdateAll, this path is not throttled by lastSyncTimes, so every options
         * change queues a job.
         */
        fun enqueueOptionsChanged(
            context: Context,
            appWidgetId: Int,
            newOptions: Bundle,
            isLargeWidget: Boolean,
        ) {
            enqueueDummyWork(context)
            // WorkManager Data holds only primitives, strings and arrays. The options Bundle is
            // therefore turned into a map of BundlePack and stored as a JSON string, which has to
            // be decoded with the same map serializer.
            val request = OneTimeWorkRequestBuilder<MembershipWidgetSyncWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build(),
                )
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_appwidget_option_changed")
                        .putInt("key_appwidget_id", appWidgetId)
                        .putString(
                            "key_new_widget_options",
                            getJson().encodeToString(
                                MapSerializer(String.serializer(), BundlePack.serializer()),
                                newOptions.toBundlePackMap(),
                            ),
                        )
                        .putBoolean("key_is_large_widget", isLargeWidget)
                        .build(),
                ).build()
            WorkManager.getInstance(context)
                .enqueue(request)
        }

        fun enqueueDelete(
            context: Context,
            appWidgetIds: IntArray,
        ) {
            enqueueDummyWork(context)
            // This request has no network constraint, so deletion work can run while the device is
            // offline.
            val request = OneTimeWorkRequestBuilder<MembershipWidgetSyncWorker>()
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_delete")
                        .putIntArray("key_appwidget_ids", appWidgetIds)
                        .build(),
                ).build()
            WorkManager.getInstance(context)
                .enqueue(request)
        }

        /**
         * Queues one WidgetDummyWorker under a fixed unique name with a delay of 50 × 365 = 18,250
         * days, so in practice it stays pending. KEEP leaves an existing pending job untouched, so
         * repeated calls neither add a second job nor restart the delay.
         */
        internal fun enqueueDummyWork(context: Context) {
            val request = OneTimeWorkRequestBuilder<WidgetDummyWorker>()
                .setInitialDelay(50 * 365, TimeUnit.DAYS)
                .build()
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    "payapp_widget_sync_dummy_worker",
                    ExistingWorkPolicy.KEEP,
                    request,
                )
        }

        /**
         * Cancels that job by the same unique name, and the next enqueueDummyWork call queues a
         * fresh one.
         */
        internal fun cancelDummyWork(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork("payapp_widget_sync_dummy_worker")
        }
    }
}
