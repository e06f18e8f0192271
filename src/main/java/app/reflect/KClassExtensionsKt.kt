/*
 * Yields the qualified name, or null for a null receiver or an anonymous class.
 */
package app.reflect

import kotlin.reflect.KClass

public fun KClass<*>?.canonicalName(): String? = this?.qualifiedName
