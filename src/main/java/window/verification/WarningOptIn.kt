/*
 * Marks APIs that need opt-in. Uses without opt-in produce warnings, not errors, and the
 * annotation is kept in binaries.
 */
package window.verification

import kotlin.RequiresOptIn
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@MustBeDocumented
annotation class WarningOptIn
