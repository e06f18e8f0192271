/*
 * Opt-in marker that warns on unopted use; binary retention keeps it visible to dependent modules.
 */
package experimental

@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
)
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("2.0")
@MustBeDocumented
public annotation class ExperimentalStableOptIn
