/*
 * Turns home-screen widget events into WorkManager jobs for the payment widget, and hands each
 * job's widget ids, size flag or options to a PaymentWidgetSyncHelper when it runs. The
 * companion's on* methods are thin aliases for the enqueue* methods. Each enqueue* first calls
 * enqueueDummyWork and then enqueues a one-time PaymentWidgetSyncWorker whose input Data names the
 * operation and carries its arguments. On the run side, the three hooks overridden from
 * WidgetSyncWorker forward their arguments unchanged to the helper.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork

import android.content.Context
import android.os.Bundle

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import com.pririnor.payapp.common.app.widget.appwidget.WidgetDummyWorker
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSyncWorker
import com.pririnor.payapp.common.extension.BundlePack
import com.pririnor.payapp.common.extension.toBundlePackMap
import com.pririnor.payapp.core.extension.getJson

import java.util.concurrent.TimeUnit

class PaymentWidgetSyncWorker(
    context: Context,
    params: WorkerParameters
) : WidgetSyncWorker(context, params) {

    /**
     * Built once per worker instance from applicationContext, and every hook below goes through
     * this one helper.
     */
    private val syncHelper = PaymentWidgetSyncHelper(applicationContext)

    /**
     * A fixed string handed to the base class through this override.
     */
    override fun getWorkerName(): String {
        return "PaymentWidgetSyncWorker"
    }

    override suspend fun onAppWidgetsUpdated(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        syncHelper.onUpdate(appWidgetIds, isLargeWidget)
    }

    override suspend fun onAppWidgetsDeleted(appWidgetIds: IntArray) {
        syncHelper.onDelete(appWidgetIds)
    }

    override suspend fun onAppWidgetOptionsChanged(
        appWidgetId: Int,
        newOptions: Bundle,
        isLargeWidget: Boolean
    ) {
        syncHelper.onAppWidgetOptionChanged(appWidgetId, newOptions, isLargeWidget)
    }

    companion object {
        /**
         * Enabling only queues the placeholder and starts no sync job.
         */
        fun onEnabled(context: Context) = enqueueDummyWork(context)

        fun onOptionsChanged(context: Context, appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) =
            enqueueOptionsChanged(context, appWidgetId, newOptions, isLargeWidget)

        fun onAppWidgetsDeleted(context: Context, appWidgetIds: IntArray) = enqueueDelete(context, appWidgetIds)

        fun onWidgetsUpdated(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) =
            enqueueUpdateAll(context, appWidgetIds, isLargeWidget)

        /**
         * Plain enqueue, not unique work, so two update events in a row produce two separate jobs
         * and nothing merges them.
         */
        fun enqueueUpdateAll(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) {
            enqueueDummyWork(context)

            // An empty Constraints object sets no requirement, which matches the default. Whatever
            // reads this job's input must use these same key names and op string.
            val request = OneTimeWorkRequestBuilder<PaymentWidgetSyncWorker>()
                .setConstraints(Constraints.Builder().build())
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_update_all")
                        .putIntArray("key_appwidget_ids", appWidgetIds)
                        .putBoolean("key_is_large_widget", isLargeWidget)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        fun enqueueDelete(context: Context, appWidgetIds: IntArray) {
            enqueueDummyWork(context)

            // Unlike the other two requests this one sets no constraints, which has the same
            // effect as the empty set. It carries no size flag, because the delete hook takes only
            // ids.
            val request = OneTimeWorkRequestBuilder<PaymentWidgetSyncWorker>()
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_delete")
                        .putIntArray("key_appwidget_ids", appWidgetIds)
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        fun enqueueOptionsChanged(
            context: Context,
            appWidgetId: Int,
            newOptions: Bundle,
            isLargeWidget: Boolean
        ) {
            enqueueDummyWork(context)

            // Data cannot hold a Bundle, so the options become a String-to-BundlePack map stored
            // as one JSON string. Reading it back needs the same map serializer.
            // Data.Builder.build() throws if the encoded input exceeds Data's size limit.
            val request = OneTimeWorkRequestBuilder<PaymentWidgetSyncWorker>()
                .setConstraints(Constraints.Builder().build())
                .setInputData(
                    Data.Builder()
                        .putString("key_sync_op", "sync_op_appwidget_option_changed")
                        .putInt("key_appwidget_id", appWidgetId)
                        .putBoolean("key_is_large_widget", isLargeWidget)
                        .putString(
                            "key_new_widget_options",
                            getJson().encodeToString(
                                MapSerializer(String.serializer(), BundlePack.serializer()),
                                newOptions.toBundlePackMap()
                            )
                        )
                        .build()
                )
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }

        // Enqueues a unique placeholder work request that stays pending for about 50 years.
        fun enqueueDummyWork(context: Context) {
            // 50 * 365L gives 18,250 days, not counting leap days.
            val dummyRequest = OneTimeWorkRequestBuilder<WidgetDummyWorker>()
                .setInitialDelay(50 * 365L, TimeUnit.DAYS)
                .build()
            // KEEP leaves an already pending request in place, so the many calls from every
            // enqueue* never restart the delay. Only once that request is cancelled or finished
            // does a call create a new one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "payapp_widget_sync_dummy_worker",
                ExistingWorkPolicy.KEEP,
                dummyRequest
            )
        }

        /**
         * The name matches the one MstWidgetSyncWorker uses, so this also removes the placeholder
         * that class enqueues.
         */
        fun cancelDummyWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("payapp_widget_sync_dummy_worker")
        }
    }
}
