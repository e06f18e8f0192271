package com.pririnor.payapp.common.app.widget.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.pririnor.payapp.core.auth.AuthSession
import coroutine.AppCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import datalayer.DataLayerManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import logging.Logger
import remoteview.RemoteViewRefreshable

/**
 * Sends an update broadcast to every widget provider of the app that has widgets placed. A sign-in
 * change or a new data-layer version refreshes them too.
 */
@Singleton
class WidgetRefreshableImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authSession: AuthSession,
    private val dataLayerManager: DataLayerManager,
    private val applicationScope: AppCoroutineScope,
) : RemoteViewRefreshable {

    init {
        applicationScope.launch {
            merge(
                authSession.authStateFlow().distinctUntilChanged().drop(1).map { },
                dataLayerManager.versionFlow.drop(1).map { },
            ).collect { refresh() }
        }
    }

    override fun refresh() {
        val appWidgetManager = AppWidgetManager.getInstance(context) ?: return
        appWidgetManager.getInstalledProvidersForPackage(context.packageName, null).forEach { info ->
            val ids = appWidgetManager.getAppWidgetIds(info.provider)
            if (ids.isEmpty()) return@forEach
            Logger.debug("WidgetRefreshable: refresh ${info.provider.shortClassName} (${ids.size})")
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
