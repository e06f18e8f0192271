/*
 * Passes each widget callback it overrides from BaseAppWidgetProvider straight to
 * CouponWidgetSyncWorker, marking every call that takes a flag with isMain = false.
 * CouponWidgetProvider makes the same calls with isMain = true, and that flag is the only
 * difference between the two.
 */
package coupon.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import app.ui.cutout.BaseAppWidgetProvider
import com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncWorker
import logging.Logger

public class CouponWidgetBackupProvider : BaseAppWidgetProvider() {
    public override fun onEnabled(context: Context) {
        // onEnabled carries no isMain flag, so both providers make the same call here.
        CouponWidgetSyncWorker.onEnabled(context)
    }

    public override fun onOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        Logger.log("onAppWidgetOptionsChangedAsync")
        CouponWidgetSyncWorker.onOptionsChanged(context, appWidgetId, newOptions, isMain = false)
    }

    override fun onWidgetsUpdated(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Logger.log("onUpdateAsync")
        // An empty id array makes no worker call, whereas onWidgetsDeleted forwards its array
        // without checking.
        if (appWidgetIds.isNotEmpty()) {
            CouponWidgetSyncWorker.onWidgetsUpdated(context, appWidgetIds, isMain = false)
        }
    }

    override fun onWidgetsDeleted(
        context: Context,
        appWidgetIds: IntArray,
    ) {
        CouponWidgetSyncWorker.onWidgetsDeleted(context, appWidgetIds, isMain = false)
    }

    override fun getActions(): List<String> =
        listOf(
            "com.pririnor.payapp.ACTION_REFRESH_COUPON_WIDGETS",
        )
}
