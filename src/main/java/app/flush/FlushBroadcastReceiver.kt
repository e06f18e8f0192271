/*
 * Forwards log-flush requests through a broadcast to LogFlusher. Initializing the object stores
 * the application context and, in the main process only, registers the object as a receiver for
 * ACTION_FLUSH. sendFlushBroadcast always sends, while sendThrottledFlush sends only once
 * SdkConfig.flushIntervalMs has passed since lastFlushTime. Both update that timestamp.
 */
package app.flush

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.logging.error
import com.naver.nelo.sdk.android.AppLogger
import device.AppInfoUtils
import device.getLogger
import reporting.SdkConfig

@SuppressLint("StaticFieldLeak")
object FlushBroadcastReceiver : BroadcastReceiver() {

    const val ACTION_FLUSH = "com.naver.nelo.sdk.android.flush"
    const val EXTRA_MSG = "MSG"
    /**
     * If reading the context throws in init, this stays unset and later sends throw.
     */
    lateinit var mContext: Context

    /**
     * Volatile so a time written on one thread is seen by throttle checks on others.
     */
    @JvmField
    @Volatile
    var lastFlushTime: Long = 0L

    fun reset() {}

    init {
        try {
            mContext = AppLogger.appContext
            // The receiver is only registered in the main process.
            if (AppInfoUtils.instance.isMainProcess(mContext)) {
                val intentFilter = IntentFilter()
                intentFilter.addAction(ACTION_FLUSH)
                mContext.registerReceiver(this, intentFilter)
            }
        } catch (e: Throwable) {
            getLogger().error("FlushBroadcastReceiver, init error: ${e.stackTraceToString()}")
        }
    }

    fun sendFlushBroadcast() {
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, 3)
        mContext.sendBroadcast(intent)
        lastFlushTime = System.currentTimeMillis()
    }

    fun sendThrottledFlush() {
        val now = System.currentTimeMillis()
        // Example: with an interval of 1000, a last flush at 10000 and now at 10500, the gap of
        // 500 is too short, so nothing is sent.
        if (now - lastFlushTime < SdkConfig.flushIntervalMs) return
        val intent = Intent()
        intent.action = ACTION_FLUSH
        intent.putExtra(EXTRA_MSG, 5)
        mContext.sendBroadcast(intent)
        lastFlushTime = System.currentTimeMillis()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Value 3 requests both an immediate and a file flush, 5 a delayed one, and any other
        // value is ignored.
        if (intent.extras?.get(EXTRA_MSG) == 3) {
            LogFlusher.requestFlush()
            LogFlusher.requestFileFlush()
        } else if (intent.extras?.get(EXTRA_MSG) == 5) {
            LogFlusher.requestDelayedFlush()
        }
    }

}
