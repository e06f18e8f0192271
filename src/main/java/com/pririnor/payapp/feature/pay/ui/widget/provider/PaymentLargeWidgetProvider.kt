/*
 * Forwards the large payment widget's lifecycle callbacks to PaymentWidgetSyncWorker, passing the
 * context and widget IDs. The size-dependent calls pass true where the small provider passes
 * false.
 */
package com.pririnor.payapp.feature.pay.ui.widget.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

import app.ui.cutout.BaseAppWidgetProvider

import com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncWorker

class PaymentLargeWidgetProvider : BaseAppWidgetProvider() {
	/**
	 * Supplies the base class with the single refresh action string this provider declares.
	 */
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
		PaymentWidgetSyncWorker.onOptionsChanged(context, appWidgetId, newOptions, true)
	}

	override fun onWidgetsDeleted(context: Context, widgetIds: IntArray) {
		PaymentWidgetSyncWorker.onAppWidgetsDeleted(context, widgetIds)
	}

	override fun onWidgetsUpdated(
		context: Context,
		appWidgetManager: AppWidgetManager,
		widgetIds: IntArray
	) {
		// Forwards the IDs even when the array is empty, unlike the small provider.
		PaymentWidgetSyncWorker.onWidgetsUpdated(context, widgetIds, true)
	}

}
