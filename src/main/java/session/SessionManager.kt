package session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.naver.nelo.sdk.android.AppLogger
import java.util.UUID

/**
 * The app session the Nelo logs belong to: an id and start time, renewed by [resetSession] (when
 * the app comes back after a long absence), and the state logs are tagged with (the network the
 * device is on), re-read by [updateState] after [resetState] whenever connectivity changes.
 */
object SessionManager {

    @Volatile
    var sessionId: String = UUID.randomUUID().toString()
        private set

    @Volatile
    var sessionStartMillis: Long = System.currentTimeMillis()
        private set

    /** "wifi", "cellular", "ethernet", "other" or "none"; null until read. */
    @Volatile
    var networkType: String? = null
        private set

    @Volatile
    private var started = false

    /** Starts the first session and reads the state; later calls do nothing. */
    @Synchronized
    fun start() {
        if (started) return
        started = true
        resetSession()
        updateState()
    }

    /** Begins a new session from now. */
    @Synchronized
    fun resetSession() {
        sessionId = UUID.randomUUID().toString()
        sessionStartMillis = System.currentTimeMillis()
    }

    /** The session's value a log is tagged with under key (SessionID, NetworkType); null for others. */
    fun getSessionValue(key: String): String? = when (key) {
        "SessionID" -> sessionId
        "NetworkType" -> networkType
        else -> null
    }

    /** Forgets the state read so far. */
    fun resetState() {
        networkType = null
    }

    /** Reads the state again (only what is unknown). */
    fun updateState() {
        if (networkType == null) {
            networkType = readNetworkType(AppLogger.appContext)
        }
    }

    private fun readNetworkType(context: Context): String = runCatching {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return@runCatching "none"
        when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }.getOrDefault("none")
}
