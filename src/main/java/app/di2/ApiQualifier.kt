/*
 * Dagger qualifier annotation, kept in class files, for telling apart bindings of the same type.
 */
package app.di2

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApiQualifier
