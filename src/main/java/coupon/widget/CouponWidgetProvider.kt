/*
 * Forwards each widget callback it overrides from BaseAppWidgetProvider to CouponWidgetSyncWorker
 * and keeps no state of its own. Every call that takes a flag passes isMain = true, which is the
 * only thing that sets it apart from CouponWidgetBackupProvider.
 */
package coupon.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import app.ui.cutout.BaseAppWidgetProvider
import com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncWorker
import logging.Logger

public class CouponWidgetProvider : BaseAppWidgetProvider() {
    public override fun onEnabled(context: Context) {
        CouponWidgetSyncWorker.onEnabled(context)
    }

    public override fun onOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        Logger.log("onAppWidgetOptionsChangedAsync")
        CouponWidgetSyncWorker.onOptionsChanged(context, appWidgetId, newOptions, isMain = true)
    }

    override fun onWidgetsUpdated(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Logger.log("onUpdateAsync")
        // Updates with no ids stop here without reaching the worker, while deletions are passed on
        // even when the array is empty.
        if (appWidgetIds.isNotEmpty()) {
            CouponWidgetSyncWorker.onWidgetsUpdated(context, appWidgetIds, isMain = true)
        }
    }

    override fun onWidgetsDeleted(
        context: Context,
        appWidgetIds: IntArray,
    ) {
        CouponWidgetSyncWorker.onWidgetsDeleted(context, appWidgetIds, isMain = true)
    }

    /**
     * Lists one action, the same string that the backup provider returns.
     */
    override fun getActions(): List<String> =
        listOf(
            "com.pririnor.payapp.ACTION_REFRESH_COUPON_WIDGETS",
        )
}
