/*
 * Opt-in marker that produces a warning, not an error, when used without opting in; targets are
 * Kotlin's defaults.
 */
package experimental

@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.4")
@MustBeDocumented
public annotation class ExperimentalTypeOptIn()
