package app.component

import kotlin.annotation.AnnotationRetention

// Scope of [PayAppComponent]
@dn0.e_2
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ComponentDefinition
