/*
 * Marker for properties that is discarded at compilation because its retention is source only.
 */
package parcelize

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(PROPERTY)
@Retention(SOURCE)
annotation class ParcelIgnore
