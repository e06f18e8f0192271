/*
 * Installs itself as the default uncaught exception handler once, when the object is first used,
 * keeping the handler it replaced and registering the activity lifecycle tracker. On a crash it
 * first runs the optional crash callback, then, unless tracking consent is NOT_GRANTED, reports
 * according to the configured mode. SILENT sends crash logs on a background task and waits up to
 * three seconds before handing the crash to the previous handler. DIALOG gathers crash logs and
 * starts the crash report activity before killing the app, and NONE just hands the crash back.
 * Both dialog paths share one lock and a saved crash timestamp so that repeated crashes do not
 * loop.
 */
package crash

import android.app.Application
import android.content.Intent
import android.os.AsyncTask
import com.naver.nelo.sdk.android.CrashReportMode
import com.naver.nelo.sdk.android.TrackingConsent
import com.naver.nelo.sdk.android.AppLogger
import com.naver.nelo.sdk.android.crash.CrashReportDialog
import com.naver.nelo.sdk.android.log.Log
import device.NeloTextUtil
import device.getLogger
import device.isCrashErrorProcess
import device.isRecentCrash
import device.killApp
import device.saveLastCrashTimestamp
import app.flush.LogFlusher
import app.log.NeloLogHandler as NeloHandler
import app.logging.NeloLogger
import reporting.CrashReportConfig
import reporting.SdkConfig
import java.lang.ref.WeakReference
import java.util.Date
import java.util.concurrent.TimeUnit

object CrashHandler : Thread.UncaughtExceptionHandler {
    val lock: Any = Any()
    var crashCallback: CrashCallback? = null
    @JvmName("crashCallbackSet") fun setCrashCallback(callback: CrashCallback?) { crashCallback = callback }
    var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var initialized: Boolean = false

    /**
     * Running init here means the handler is installed on first access to the object, without a
     * separate call.
     */
    init {
        init()
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            getLogger().debug(
                "[uncaughtException] error occur : " + android.util.Log.getStackTraceString(ex) + " / message : " + ex.message
            )
            if (crashCallback != null) {
                getLogger().debug("[uncaughtException] neloCrashCallback not null, handling callback")
                try {
                    // A failing callback is only logged so that reporting still goes on.
                    crashCallback!!.onCrash(ex)
                } catch (crashCbExp: Throwable) {
                    getLogger().warn("neloCrashCallback error", crashCbExp)
                }
            }
            if (SdkConfig.getConsent() == TrackingConsent.NOT_GRANTED) {
                getLogger().warn("[uncaughtException] trackingConsent is NOT_GRANTED, handing crash back")
                passToPreviousHandler(thread, ex)
                return
            }

            when (CrashReportConfig.getReportMode()) {
                CrashReportMode.SILENT -> {
                    getLogger().debug("[uncaughtException] CrashReportMode is SILENT.")
                    // get waits on the crashing thread for the upload; if it takes over three
                    // seconds it throws, and the outer catch still hands the crash to the previous
                    // handler.
                    CrashSilentTransport(this, ex).execute().get(3L, TimeUnit.SECONDS)
                    passToPreviousHandler(thread, ex)
                }
                CrashReportMode.DIALOG -> {
                    getLogger().debug("[uncaughtException] CrashReportMode is DIALOG.")
                    // This branch either starts the dialog and calls killApp, or hands the crash
                    // back itself, so passing it on here as well could run the previous handler
                    // twice.
                    handleJavaCrashDialog(thread, ex)
                    // Don't pass to previous handler.
                }
                CrashReportMode.NONE -> {
                    getLogger().debug("[uncaughtException] CrashReportMode is NONE.")
                    passToPreviousHandler(thread, ex)
                }
            }
        } catch (t2: Throwable) {
            getLogger().debug("uncaughtException error", t2)
            // Any failure while reporting falls back to the previous handler so the crash is not
            // swallowed.
            passToPreviousHandler(thread, ex)
        }
    }

    fun passToPreviousHandler(t: Thread, e: Throwable) {
        try {
            // With no previous handler the crash stops here, and errors thrown by that handler are
            // logged instead of rethrown.
            if (previousHandler != null) {
                previousHandler!!.uncaughtException(t, e)
            }
        } catch (e2: Throwable) {
            getLogger().debug(
                "[handCrashBack] inner error occur : " + android.util.Log.getStackTraceString(e2) + " / message : " + e2.message
            )
        }
    }

    fun handleJavaCrashDialog(t: Thread, e: Throwable) {
        synchronized(this.lock) {
            getLogger().debug("handleDialogModeForJavaCrash start")
            val context = AppLogger.appContext
            if (!isRecentCrash(context)) {
                // The timestamp is saved before the dialog starts, so isRecentCrash can see this
                // crash when the next one happens.
                saveLastCrashTimestamp(context, Date().time)
                // When isCrashErrorProcess matches, launching the dialog is skipped and the crash
                // is handed back.
                if (isCrashErrorProcess(e)) {
                    getLogger().warn("Application class or the error activity have crashed, the dialog will not be launched!")
                    passToPreviousHandler(t, e)
                } else {
                    getLogger().debug("Launching dialog!")
                    notifyDialog(e)
                    killApp()
                }
            } else {
                getLogger().warn("App already crashed recently, not starting dialog because we may enter a restart loop.")
                passToPreviousHandler(t, e)
            }
        }
    }

    fun notifyDialog(e: Throwable) {
        try {
            val message = NeloTextUtil.nonEmptyOrDefault(e.toString(), "Nelo Crash Log")
            val data: ArrayList<Log> = ArrayList()
            // The main logger adds a crash log only once built; each pending hub then adds one
            // when its NeloLogHandler has a crash filter that accepts this throwable.
            if (AppLogger.built.get()) {
                val log: Log? = AppLogger.getInstance().generateCrashLog(message, e)
                if (log != null) {
                    data.add(log)
                }
            }

            val crashLoggerList = SdkConfig.getPendingHubs()
            val it = crashLoggerList.iterator()
            while (it.hasNext()) {
                val ref = it.next()
                val logger: NeloLogger? = ref.get()
                // Hubs that are cleared, use another handler type, or have no crash filter are
                // removed from the pending list instead of being reported.
                if (logger == null || logger.getHandler() !is NeloHandler || (logger.getHandler()!! as NeloHandler).crashFilter == null) {
                    getLogger().debug("notifyDialog, invalid crash logger, removing from list")
                    crashLoggerList.remove(ref)
                } else if ((logger.getHandler()!! as NeloHandler).crashFilter!!.shouldReport(e)) {
                    val crashLog = logger.generateCrashLog(message, e)
                    if (crashLog != null) {
                        data.add(crashLog)
                    }
                }
            }
            // The dialog is shown even when data is empty.
            showCrashDialog(e, data)
        } catch (t: Throwable) {
            getLogger().error("[notifyDialog] : " + t.toString() + " / message : " + t.message)
        }
    }

    fun showCrashDialog(throwable: Throwable?, data: ArrayList<Log>) {
        val context = AppLogger.appContext
        val crashDialog = Intent(context, CrashReportDialog::class.java)
        try {
            val brokenInfo = BrokenInfo()
            brokenInfo.throwable = throwable
            brokenInfo.logs = data
            brokenInfo.icon = android.R.drawable.ic_dialog_alert
            brokenInfo.title = CrashReportConfig.getTitle()
            brokenInfo.message = CrashReportConfig.getMessage()
            crashDialog.putExtra("BROKEN_INFO", brokenInfo)
            // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
            // drops the crashed task's activities so only the dialog remains.
            crashDialog.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            (context as Application).startActivity(crashDialog)
        } catch (e: Throwable) {
            getLogger().error("[notifyDialog] : " + e.toString() + " / message : " + e.message)
        }
    }

    /**
     * Uses the same recent crash guard as the Java path, but with no thread to pass on, a recent
     * crash is only logged; otherwise the single given log is shown with no throwable and the app
     * is killed.
     */
    fun handleNativeCrashDialog(crashLog: Log) {
        synchronized(this.lock) {
            getLogger().debug("handleDialogModeForNativeCrash start")
            val context = AppLogger.appContext
            if (!isRecentCrash(context)) {
                saveLastCrashTimestamp(context, Date().time)
                getLogger().debug("nativeCrash, Launching dialog!")
                val logs = ArrayList<Log>()
                logs.add(crashLog)
                showCrashDialog(null, logs)
                killApp()
            } else {
                getLogger().warn("nativeCrash, App already crashed recently, not starting dialog because we may enter a restart loop.")
            }
        }
    }

    @Synchronized
    fun init() {
        try {
            // Synchronized and guarded by the flag, so repeat calls keep previousHandler pointing
            // at the handler installed before this object rather than at itself.
            if (this.initialized) {
                getLogger().warn("CrashHandler already initialized")
                return
            }
            getLogger().debug("CrashHandler init start")
            (AppLogger.appContext as Application).registerActivityLifecycleCallbacks(ActivityLifecycleTracker)
            this.previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
            this.initialized = true
        } catch (t: Throwable) {
            getLogger().warn("CrashHandler create error", t)
        }
    }

    /**
     * Runs the silent upload off the crashing thread; uncaughtException blocks on its result with
     * a timeout.
     */
    class CrashSilentTransport(ref: CrashHandler, ex: Throwable) :
        AsyncTask<Void?, Void?, Void?>() {
        /**
         * Weak so the task holds no strong reference to the handler; a cleared reference ends the
         * task without reporting.
         */
        private val handlerRef = WeakReference<CrashHandler>(ref)
        private val throwable: Throwable = ex

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                if (handlerRef.get() == null) {
                    getLogger().warn("[CrashSilentTransport] CrashHandler obj is null")
                    return null
                }

                val message = NeloTextUtil.nonEmptyOrDefault(throwable.toString(), "Nelo Crash Log")
                if (AppLogger.built.get()) {
                    AppLogger.getInstance().silentCrash(message, throwable)
                }

                val crashLoggerList = SdkConfig.getPendingHubs()
                getLogger().debug("CrashSilentTransport, crashLoggerList size = " + crashLoggerList.size)
                val it = crashLoggerList.iterator()
                while (it.hasNext()) {
                    val ref = it.next()
                    val logger = ref.get()
                    if (logger == null || logger.getHandler() !is NeloHandler || (logger.getHandler()!! as NeloHandler).crashFilter == null) {
                        getLogger().debug("CrashSilentTransport, invalid crash logger, removing from list")
                        crashLoggerList.remove(ref)
                    } else if ((logger.getHandler()!! as NeloHandler).crashFilter!!.shouldReport(throwable)) {
                        logger.silentCrash(message, throwable)
                    }
                }
                // Waits for the crash logs to be sent, which is what the three second get in
                // uncaughtException waits on.
                LogFlusher.sendCrashAndWait()
            } catch (t: Throwable) {
                getLogger().warn("CrashSilentTransport doInBackground error", t)
            }

            return null
        }
    }
}
