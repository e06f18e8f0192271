package crash

/**
 * Told of an uncaught exception before the crash handler reports it (AppLogger.setCrashCallback).
 */
fun interface CrashCallback {
    fun onCrash(throwable: Throwable)
}
