package app.logging2

import android.app.Application

/**
 * Sets up the app's logging once the process starts (run by LoggerInitializer).
 */
interface LogInitializer {
    fun initialize(application: Application)
}
