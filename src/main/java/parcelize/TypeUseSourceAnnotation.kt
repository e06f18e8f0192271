/*
 * Marker on type uses that is kept only in source and dropped at compilation.
 */
package parcelize

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

@Target(TYPE)
@Retention(SOURCE)
annotation class TypeUseSourceAnnotation
