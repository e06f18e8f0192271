/*
 * Routes app-widget broadcasts for a concrete provider subclass. Actions returned by getActions()
 * trigger an update of every placed widget of that subclass, and any other action goes to the
 * standard AppWidgetProvider dispatch. The framework callbacks for update, delete and options
 * change are final and forward to abstract hooks that subclasses implement.
 */
package app.ui.cutout

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

abstract class BaseAppWidgetProvider : AppWidgetProvider() {
    /**
     * Set at the start of each onReceive from the incoming intent, with a null action stored as an
     * empty string; reading it before the first broadcast throws.
     */
    lateinit var intentAction: String

    abstract fun getActions(): List<String>
    abstract fun onWidgetsUpdated(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray)
    abstract fun onWidgetsDeleted(context: Context, appWidgetIds: IntArray)
    abstract fun onOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle)

    final override fun onReceive(context: Context, intent: Intent) {
        intentAction = intent.action ?: ""

        // Unlisted actions use the framework's own dispatch, which reaches the final callbacks
        // below.
        if (!getActions().contains(intentAction)) {
            super.onReceive(context, intent)
            return
        }
        // A listed action received in landscape orientation is dropped, and no update runs.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }
        val widgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = getWidgetIds(context, widgetManager)
        if (widgetIds.isEmpty()) return
        // A custom action therefore reaches onWidgetsUpdated with the ids of all this provider's
        // widgets.
        onUpdate(context, widgetManager, widgetIds)
    }

    fun getWidgetIds(context: Context, widgetManager: AppWidgetManager): IntArray {
        val appContext = context.applicationContext
        val thisAppWidget = ComponentName(appContext, getProviderClass())
        return widgetManager.getAppWidgetIds(thisAppWidget)
    }

    /**
     * this::class.java is the runtime subclass, so getWidgetIds only returns widgets declared for
     * that subclass.
     */
    fun getProviderClass(): Class<out AppWidgetProvider> = this::class.java

    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        onWidgetsUpdated(context, appWidgetManager, appWidgetIds)
    }

    final override fun onDeleted(context: Context, appWidgetIds: IntArray) = onWidgetsDeleted(context, appWidgetIds)

    final override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        onOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }
}
