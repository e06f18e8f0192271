/*
 * Marks classes and functions as opt-in API: callers that don't opt in get a compiler warning, and
 * the marker is kept in compiled binaries.
 */
package experimental

@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@SinceKotlin("2.0")
@MustBeDocumented
public annotation class ExperimentalApi()
