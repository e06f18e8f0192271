/*
 * Forwards the small payment widget's lifecycle callbacks to PaymentWidgetSyncWorker, logging
 * option changes, deletions and updates first. It passes false as the last argument where the
 * large provider passes true.
 */
package com.pririnor.payapp.feature.pay.ui.widget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

import app.ui.cutout.BaseAppWidgetProvider

import com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncWorker

import logging.Logger

class PaymentSmallWidgetProvider : BaseAppWidgetProvider() {
	override fun getActions(): List<String> {
		return listOf<String>(
			"com.pririnor.payapp.ACTION_REFRESH_PAYMENT_WIDGETS"
		)
	}

	override fun onEnabled(context: Context) {
		PaymentWidgetSyncWorker.onEnabled(context)
	}

	override fun onOptionsChanged(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetId: Int,
		newOptions: Bundle
	) {
		Logger.log("onAppWidgetOptionsChangedAsync: $appWidgetId")
		PaymentWidgetSyncWorker.onOptionsChanged(context, appWidgetId, newOptions, false)
	}

	override fun onWidgetsDeleted(context: Context, widgetIds: IntArray) {
		Logger.log("onDeleteAsync")
		PaymentWidgetSyncWorker.onAppWidgetsDeleted(context, widgetIds)
	}

	override fun onWidgetsUpdated(
		context: Context,
		appWidgetManager: AppWidgetManager,
		widgetIds: IntArray
	) {
		// Logs the action of the intent being handled, using a property inherited rather than
		// declared here.
		Logger.log("onUpdateAsync: $intentAction")

		// An empty ID array skips the worker call, so a broadcast naming no widgets starts no
		// sync.
		if (widgetIds.isNotEmpty()) {
			PaymentWidgetSyncWorker.onWidgetsUpdated(context, widgetIds, false)
		}
	}
}
