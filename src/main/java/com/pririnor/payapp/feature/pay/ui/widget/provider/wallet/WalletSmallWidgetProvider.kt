/*
 * Makes each small wallet widget a tap target that opens the wallet link in a viewing activity.
 * Unlike the other providers, it extends AppWidgetProvider directly and uses no sync worker.
 */
package com.pririnor.payapp.feature.pay.ui.widget.provider.wallet

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.CalvoRiaLinker

class WalletSmallWidgetProvider : AppWidgetProvider() {

	fun bindClickIntent(
		context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
	) {

		val views = RemoteViews(context.packageName, R.layout.wallet_small_widget)
		val intent = Intent(Intent.ACTION_VIEW, Uri.parse(CalvoRiaLinker.walletArtLink()))
		intent.putExtra("extra_scheme_nclicks", "Mpayapp.widget/wallet.small")
		// Request code 0 and an identical intent give every instance the same PendingIntent.
		// FLAG_UPDATE_CURRENT refreshes its extras, and FLAG_IMMUTABLE states the mutability that
		// newer Android requires.
		val pendingIntent = PendingIntent.getActivity(
			context,
			0,
			intent,
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
		)

		views.setOnClickPendingIntent(R.id.widgetClickArea, pendingIntent)
		appWidgetManager.updateAppWidget(appWidgetId, views)
	}

	override fun onUpdate(
		context: Context,
		appWidgetManager: AppWidgetManager,
		appWidgetIds: IntArray
	) {
		// An empty ID array leaves every widget untouched.
		for (appWidgetId in appWidgetIds) {
			bindClickIntent(context, appWidgetManager, appWidgetId)
		}
	}
}
