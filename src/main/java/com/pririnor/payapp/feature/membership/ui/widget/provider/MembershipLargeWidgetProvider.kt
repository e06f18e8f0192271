/*
 * Receives home-screen widget callbacks for the large membership widget and hands each one to
 * MembershipWidgetSyncWorker, passing isLargeWidget = true where the worker takes a size. Deletion
 * and enable events carry no size flag. The provider also listens for a custom membership refresh
 * action through getActions.
 */
package com.pririnor.payapp.feature.membership.ui.widget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncWorker
import logging.Logger
import app.ui.cutout.BaseAppWidgetProvider

class MembershipLargeWidgetProvider : BaseAppWidgetProvider() {

    override fun onOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        MembershipWidgetSyncWorker.handleOptionsChanged(context, appWidgetId, newOptions, isLargeWidget = true)
    }

    override fun onWidgetsDeleted(context: Context, appWidgetIds: IntArray) {
        MembershipWidgetSyncWorker.handleWidgetsDeleted(context, appWidgetIds)
    }

    override fun onWidgetsUpdated(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        Logger.log("onUpdateAsync")
        // An empty id array is skipped, so no update work is enqueued when there are no widgets.
        if (appWidgetIds.isNotEmpty()) {
            MembershipWidgetSyncWorker.enqueueUpdate(context, appWidgetIds, isLargeWidget = true)
        }
    }

    override fun getActions(): List<String> = listOf("com.pririnor.payapp.ACTION_REFRESH_MEMBERSHIP_WIDGETS")

    override fun onEnabled(context: Context) {
        MembershipWidgetSyncWorker.handleEnabled(context)
    }
}
