package app.logging2

import android.app.Application
import android.content.pm.ApplicationInfo
import timber.log.Timber

/**
 * Plants the report tree always and the logcat tree in debuggable builds; a second call plants
 * nothing more.
 */
class LogInitializerImpl(
    private val loggingContext: IdSource,
    private val neloTree: Timber.Tree,
    private val debugTree: Timber.Tree
) : LogInitializer {

    override fun initialize(application: Application) {
        if (Timber.forest().contains(neloTree)) return
        if (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Timber.plant(debugTree)
        }
        Timber.plant(neloTree)
        Timber.i("logging initialized for device %s", loggingContext.deviceId)
    }
}
