/*
 * Annotation kept at runtime, placed on the routing and facade providers.
 */
package app.apiroute.config

@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeScopeMarker
