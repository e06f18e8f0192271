/*
 * Schedules and runs background sync for the MST widget: widget events become one-time WorkManager
 * requests for MstWidgetSyncWorker. When a request runs, the overridden WidgetSyncWorker hooks
 * pass the ids, large-widget flag or options to an MstWidgetSyncHelper by named arguments. Each
 * enqueue* method requests the long-delayed placeholder first and the sync job second. The Data
 * keys and op strings match PaymentWidgetSyncWorker's, and both classes use one placeholder name,
 * so either class's cancelDummyWork affects both.
 */
package com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst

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

class MstWidgetSyncWorker(
    context: Context,
    params: WorkerParameters,
) : WidgetSyncWorker(context, params) {

    /**
     * A fresh MstWidgetSyncHelper exists for each run, since WorkManager builds a new worker per
     * request.
     */
    private val syncHelper = MstWidgetSyncHelper(applicationContext)

    override fun getWorkerName(): String {
        return "MstWidgetSyncWorker"
    }

    /**
     * Ids and flag pass straight through, and an empty array reaches the helper as is.
     */
    override suspend fun onAppWidgetsUpdated(appWidgetIds: IntArray, isLargeWidget: Boolean) {
        syncHelper.onUpdate(appWidgetIds, isLargeWidget)
    }

    override suspend fun onAppWidgetsDeleted(appWidgetIds: IntArray) {
        syncHelper.onDelete(appWidgetIds)
    }

    /**
     * Named arguments keep the helper call tied to parameter names rather than positions.
     */
    override suspend fun onAppWidgetOptionsChanged(
        appWidgetId: Int,
        newOptions: Bundle,
        isLargeWidget: Boolean,
    ) {
        syncHelper.onAppWidgetOptionChanged(
            appWidgetId = appWidgetId,
            newOptions = newOptions,
            isLargeWidget = isLargeWidget,
        )
    }

    companion object {
        /**
         * No sync request is enqueued here, only the long-lived placeholder.
         */
        fun onEnabled(context: Context) = enqueueDummyWork(context)

        fun onOptionsChanged(context: Context, appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean) =
            enqueueOptionsChanged(context, appWidgetId, newOptions, isLargeWidget)

        fun onAppWidgetsDeleted(context: Context, appWidgetIds: IntArray) = enqueueDelete(context, appWidgetIds)

        fun onWidgetsUpdated(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) =
            enqueueUpdateAll(context, appWidgetIds, isLargeWidget)

        /**
         * Every call adds an independent job because this is not unique work, so repeated update
         * broadcasts are not coalesced.
         */
        fun enqueueUpdateAll(context: Context, appWidgetIds: IntArray, isLargeWidget: Boolean) {
            enqueueDummyWork(context)

            // The empty Constraints build adds no condition on network, charging or battery. The
            // op string "sync_op_update_all" and the key names form the contract with the code
            // that decodes this input.
            val request = OneTimeWorkRequestBuilder<MstWidgetSyncWorker>()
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

            // This request has no explicit constraints, which behaves the same as the empty set
            // used elsewhere. It has no "key_is_large_widget", since deletion needs only the ids.
            val request = OneTimeWorkRequestBuilder<MstWidgetSyncWorker>()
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
            isLargeWidget: Boolean,
        ) {
            enqueueDummyWork(context)

            // The options Bundle is flattened with toBundlePackMap and stored under
            // "key_new_widget_options" as a JSON string, because Data takes only primitive values,
            // strings and their arrays. The decoder must use the same MapSerializer, and an
            // oversized options bundle makes build() throw once Data's byte limit is passed.
            val request = OneTimeWorkRequestBuilder<MstWidgetSyncWorker>()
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
            // The delay is 18,250 days, so WorkManager keeps this request pending rather than
            // running it.
            val dummyRequest = OneTimeWorkRequestBuilder<WidgetDummyWorker>()
                .setInitialDelay(50 * 365L, TimeUnit.DAYS)
                .build()
            // Under KEEP an existing pending entry with this name wins, so calling this before
            // every job leaves the original delay untouched.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "payapp_widget_sync_dummy_worker",
                ExistingWorkPolicy.KEEP,
                dummyRequest,
            )
        }

        /**
         * The unique name is shared with PaymentWidgetSyncWorker, so cancelling here also cancels
         * the placeholder that class enqueued.
         */
        fun cancelDummyWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork("payapp_widget_sync_dummy_worker")
        }
    }
}
