/*
 * Qualifier for a default dispatcher binding, retained in class files only.
 */
package dispatcher.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
