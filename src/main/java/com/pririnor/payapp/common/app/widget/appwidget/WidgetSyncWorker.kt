package com.pririnor.payapp.common.app.widget.appwidget

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pririnor.payapp.common.extension.BundlePack
import com.pririnor.payapp.common.extension.toBundle
import com.pririnor.payapp.core.extension.getJson
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs one widget sync operation that a subclass's companion enqueued: the input data names the
 * operation ("key_sync_op") and carries the widget ids, the size flag and, for option changes, the
 * options packed as JSON.
 */
abstract class WidgetSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    abstract fun getWorkerName(): String

    abstract suspend fun onAppWidgetsUpdated(appWidgetIds: IntArray, isLargeWidget: Boolean)

    abstract suspend fun onAppWidgetsDeleted(appWidgetIds: IntArray)

    abstract suspend fun onAppWidgetOptionsChanged(appWidgetId: Int, newOptions: Bundle, isLargeWidget: Boolean)

    override suspend fun doWork(): Result {
        val isLargeWidget = inputData.getBoolean("key_is_large_widget", false)
        val appWidgetIds = inputData.getIntArray("key_appwidget_ids") ?: IntArray(0)
        return runCatching {
            when (val op = inputData.getString("key_sync_op")) {
                "sync_op_update_all" -> onAppWidgetsUpdated(appWidgetIds, isLargeWidget)
                "sync_op_delete" -> onAppWidgetsDeleted(appWidgetIds)
                "sync_op_appwidget_option_changed" -> {
                    val packed = inputData.getString("key_new_widget_options").orEmpty()
                    val newOptions = if (packed.isEmpty()) Bundle() else getJson().decodeFromString(
                        MapSerializer(String.serializer(), BundlePack.serializer()),
                        packed
                    ).toBundle()
                    onAppWidgetOptionsChanged(inputData.getInt("key_appwidget_id", 0), newOptions, isLargeWidget)
                }
                else -> Logger.d("${getWorkerName()}: unknown sync op $op")
            }
        }.fold(
            onSuccess = { Result.success() },
            onFailure = { error ->
                Logger.d("${getWorkerName()} failed: $error")
                Result.failure()
            }
        )
    }

    companion object {
        /**
         * The shortest time between two syncs of the same widget ids.
         */
        const val MIN_SYNC_INTERVAL_MILLIS = 10_000L

        /**
         * Whether the given widget ids may sync now; when they may, the time is noted in
         * [lastSyncTimeMap] (keyed by the id list).
         */
        fun shouldSync(lastSyncTimeMap: ConcurrentHashMap<List<Int>, Long>, appWidgetIds: IntArray): Boolean {
            val key = appWidgetIds.toList()
            val now = SystemClock.elapsedRealtime()
            val last = lastSyncTimeMap[key]
            if (last != null && now - last < MIN_SYNC_INTERVAL_MILLIS) return false
            lastSyncTimeMap[key] = now
            return true
        }
    }
}
