package annotation

/**
 * Marks the entry point that starts tracking the install (installer and account changes), such as
 * StaleRrnEvictor.start. A marker only; nothing reads it at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class InstallerTracker
