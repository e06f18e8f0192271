/*
 * Repeatable marker for classes and properties that is kept only in source and absent from
 * compiled output.
 */
package parcelize

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

@Target(CLASS, PROPERTY)
@Retention(SOURCE)
@Repeatable
annotation class RepeatableAnnotation
