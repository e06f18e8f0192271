/*
 * Source-only marker that restricts annotated APIs to the same library group.
 */
package app.sqlite

import androidx.annotation.RestrictTo
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
annotation class SqliteRestrictedApi
