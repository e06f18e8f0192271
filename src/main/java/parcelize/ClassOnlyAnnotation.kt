/*
 * Marker for classes only, kept in compiled binaries but not visible to reflection.
 */
package parcelize

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

@Retention(BINARY)
@Target(CLASS)
annotation class ClassOnlyAnnotation
