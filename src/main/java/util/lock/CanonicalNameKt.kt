/*
 * Gives a nullable class reference's qualified name, or null when either is absent.
 */
package util.lock

import kotlin.reflect.KClass

fun KClass<*>?.canonicalName(): String? = this?.qualifiedName
