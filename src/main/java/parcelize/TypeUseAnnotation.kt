/*
 * Marker on type uses, kept in binaries but not available through reflection.
 */
package parcelize

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(BINARY)
annotation class TypeUseAnnotation
