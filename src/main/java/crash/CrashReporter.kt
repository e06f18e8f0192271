package crash

/**
 * A logger's crash filter (NeloLogger.Builder.collectCrash): the crash handler adds that logger's crash log only for
 * the throwables it accepts.
 */
fun interface CrashReporter {
    fun shouldReport(throwable: Throwable): Boolean
}
