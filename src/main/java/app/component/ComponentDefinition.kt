package app.component

import kotlin.annotation.AnnotationRetention

// Scope of [PayAppComponent]
@javax.inject.Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ComponentDefinition
