/*
 * Sends the large MST widget's lifecycle callbacks to MstWidgetSyncWorker, mirroring the large
 * payment provider but using the MST worker. It passes true as the final argument for option
 * changes and updates.
 */
package com.pririnor.payapp.feature.pay.ui.widget.provider.mst

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

import app.ui.cutout.BaseAppWidgetProvider

import com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncWorker

class MstLargeWidgetProvider : BaseAppWidgetProvider() {
	/**
	 * Declares the same action string that all four sync-worker providers in this package tree
	 * declare.
	 */
	override fun getActions(): List<String> {
		return listOf<String>(
			"com.pririnor.payapp.ACTION_REFRESH_PAYMENT_WIDGETS"
		)
	}
	override fun onEnabled(context: Context) {
		MstWidgetSyncWorker.onEnabled(context)
	}

	override fun onOptionsChanged(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetId: Int,
		newOptions: Bundle
	) {
		MstWidgetSyncWorker.onOptionsChanged(context, appWidgetId, newOptions, true)
	}

	override fun onWidgetsDeleted(context: Context, widgetIds: IntArray) {
		MstWidgetSyncWorker.onAppWidgetsDeleted(context, widgetIds)
	}

	override fun onWidgetsUpdated(
		context: Context,
		appWidgetManager: AppWidgetManager,
		widgetIds: IntArray
	) {
		// Empty ID arrays are dropped before they reach the worker.
		if (widgetIds.isNotEmpty()) {
			MstWidgetSyncWorker.onWidgetsUpdated(context, widgetIds, true)
		}
	}

}
