/*
 * Home-screen widget provider whose layout has two payment buttons, QR and MST, each opening
 * FlexWidgetActivity with its own extras. onUpdate and onAppWidgetOptionsChanged both rebuild the
 * views through buildRemoteViews and hand them to the widget manager.
 * WidgetLayoutUtil.useFirstLayout picks one of two layouts.
 */
package com.pririnor.payapp.flex

import android.app.ActivityOptions
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import com.pririnor.payapp.FlexWidgetActivity
import com.pririnor.payapp.R
import util.WidgetLayoutUtil

class FlexWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context,
                          appWidgetManager: AppWidgetManager,
                          appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            val views = buildRemoteViews(context, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    override fun onAppWidgetOptionsChanged(context: Context,
                                           appWidgetManager: AppWidgetManager,
                                           appWidgetId: Int,
                                           newOptions: Bundle?) {
        // When the options bundle is null, the widget is not rebuilt.
        newOptions?.let {
            val views = this.buildRemoteViews(context, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun buildRemoteViews(context: Context, appWidgetId: Int): RemoteViews {
        val appContext = context.applicationContext

        // Both layouts must contain btn_qr and btn_mst, because the buttons are wired whichever
        // layout is chosen.
        val rvLayout = RemoteViews(context.packageName,
            if (WidgetLayoutUtil.useFirstLayout(context)) R.layout.widget_default_16 else R.layout.widget_default_9
        )

        // Request codes are the button base plus the widget id, so each widget's two buttons get
        // separate PendingIntents. For example, widget 7 gets 100007 for QR and 200007 for MST.
        // Codes stay distinct only while widget ids are below 100000.
        rvLayout.setOnClickPendingIntent(
            R.id.btn_qr,
            createPendingIntent(appContext, QR_REQUEST_BASE + appWidgetId, Bundle().apply {
                putString("param_menu_type", "menu_payment")
                putString("param_payment_type", "QR")
            })
        )

        rvLayout.setOnClickPendingIntent(
            R.id.btn_mst,
            createPendingIntent(appContext, MST_REQUEST_BASE + appWidgetId, Bundle().apply {
                putString("param_menu_type", "menu_payment")
                putString("param_payment_type", "MST")
            })
        )

        return rvLayout
    }

    private fun createPendingIntent(
        appContext: Context,
        requestCode: Int,
        data: Bundle
    ): PendingIntent {
        val intent = Intent(appContext, FlexWidgetActivity::class.java).apply {
            flags = intentFlags
            putExtras(data)
        }
        // Launch the activity on display 1
        return PendingIntent.getActivity(appContext, requestCode, intent, pendingFlags, makeLaunchOptions(1))
    }

    /**
     * Puts the target display id into an options bundle that goes with the PendingIntent.
     */
    private fun makeLaunchOptions(displayId: Int): Bundle {
        val ao = ActivityOptions.makeBasic()
        ao.launchDisplayId = displayId
        return ao.toBundle()
    }

    companion object {
        private const val QR_REQUEST_BASE = 100000
        private const val MST_REQUEST_BASE = 200000

        /**
         * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
         * request code. FLAG_IMMUTABLE stops the sender from filling in or changing the intent.
         */
        private const val pendingFlags =
            PendingIntent.FLAG_UPDATE_CURRENT or
            PendingIntent.FLAG_IMMUTABLE
        /**
         * The activity starts in a new task with any existing task cleared, so each tap opens
         * FlexWidgetActivity with that button's extras.
         */
        private const val intentFlags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
